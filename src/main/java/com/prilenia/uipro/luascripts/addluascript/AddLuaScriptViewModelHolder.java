/*
 * Pairs an AddLuaScriptViewModel provider with that view model's Kotlin class and returns both
 * through the BaseViewModelFactory getters. The add-script activity then receives one object
 * naming which view model to build and how to get it.
 */
package com.prilenia.uipro.luascripts.addluascript;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * This is used to inject an {@link AddLuaScriptViewModel}
 * instance into {@link AddLuaScriptActivity}
 * activity.
 */
public final class AddLuaScriptViewModelHolder extends BaseViewModelFactory<AddLuaScriptViewModel> {

    private final Provider<AddLuaScriptViewModel> viewModelProvider;


    private final KClass<AddLuaScriptViewModel> viewModelClass;

    public AddLuaScriptViewModelHolder(Provider<AddLuaScriptViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        // Looked up once, so every getViewModelClass call returns the same KClass.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(AddLuaScriptViewModel.class);
    }

    @Override
    public KClass<AddLuaScriptViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<AddLuaScriptViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
