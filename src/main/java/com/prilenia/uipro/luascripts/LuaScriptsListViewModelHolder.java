/*
 * Pairs a LuaScriptsViewModel provider with that view model's Kotlin class and exposes both
 * through the BaseViewModelFactory getters. The list fragment can then receive one object that
 * says which view model to build and how.
 */
package com.prilenia.uipro.luascripts;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * This is used to inject an {@link LuaScriptsViewModel}
 * instance into {@link LuaScriptsListFragment}
 * fragment.
 */
public final class LuaScriptsListViewModelHolder extends BaseViewModelFactory<LuaScriptsViewModel> {

    private final Provider<LuaScriptsViewModel> viewModelProvider;

    private final KClass<LuaScriptsViewModel> viewModelClass;

    public LuaScriptsListViewModelHolder(Provider<LuaScriptsViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        // Looked up once, so getViewModelClass always returns the same KClass instance.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(LuaScriptsViewModel.class);
    }

    @Override
    public KClass<LuaScriptsViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<LuaScriptsViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
