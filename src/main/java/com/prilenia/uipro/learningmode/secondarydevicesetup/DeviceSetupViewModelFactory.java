/*
 * Gives the base view model factory the Kotlin class of DeviceSetupViewModel and a Provider that
 * creates it. Both references are set once: the class when the field is initialised and the
 * provider in the constructor. The overrides return them unchanged.
 */
package com.prilenia.uipro.learningmode.secondarydevicesetup;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeviceSetupViewModelFactory extends BaseViewModelFactory<DeviceSetupViewModel> {

    private final Provider<DeviceSetupViewModel> viewModelProvider;
    /**
     * Resolved once per factory instance and shared by every getViewModelClass call.
     */
    private final KClass<DeviceSetupViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(DeviceSetupViewModel.class);

    public DeviceSetupViewModelFactory(Provider<DeviceSetupViewModel> viewModelProvider) {
        super();
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<DeviceSetupViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public Provider<DeviceSetupViewModel> getViewModelProvider() {
        return viewModelProvider;
    }
}
