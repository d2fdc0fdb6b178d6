/*
 * Pairs a SetupDeviceViewModel provider with that view model's Kotlin class and hands both to the
 * BaseViewModelFactory base through its two overridden getters. The activity can then receive one
 * object that says which view model to build and how.
 */
package com.prilenia.uipro.learningmode.setupdevice;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * This is used to inject an {@link SetupDeviceViewModel}
 * instance into {@link SetupSecondaryDeviceActivity}
 * activity.
 */
public final class SetupSecondaryDeviceViewModelHolder extends BaseViewModelFactory<SetupDeviceViewModel> {

    private final Provider<SetupDeviceViewModel> viewModelProvider;


    private final KClass<SetupDeviceViewModel> viewModelClass;

    public SetupSecondaryDeviceViewModelHolder(Provider<SetupDeviceViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        // Resolved once here, so every getViewModelClass call returns the same KClass.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(SetupDeviceViewModel.class);
    }

    @Override
    public KClass<SetupDeviceViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<SetupDeviceViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
