/*
 * Gives BaseViewModelFactory, through two overrides, the DeviceReadyViewModel Kotlin class and the
 * injected provider that builds instances of it.
 */
package com.prilenia.uipro.smartstart.finish;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeviceReadyViewModelFactory extends BaseViewModelFactory<DeviceReadyViewModel> {

    private final Provider<DeviceReadyViewModel> viewModelProvider;
    private final KClass<DeviceReadyViewModel> viewModelClass;

    public DeviceReadyViewModelFactory(Provider<DeviceReadyViewModel> viewModelProvider) {
        super();
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
        // The KClass is resolved once, here, and every getViewModelClass call returns this same
        // object.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(DeviceReadyViewModel.class);
    }

    @Override
    public KClass<DeviceReadyViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<DeviceReadyViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
