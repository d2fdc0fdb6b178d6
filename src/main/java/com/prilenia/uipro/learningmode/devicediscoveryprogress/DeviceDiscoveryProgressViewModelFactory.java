/*
 * Gives the shared base factory the Kotlin class and the Dagger provider for
 * DeviceDiscoveryProgressViewModel, through its two overridden getters. The constructor rejects a
 * null provider.
 */
package com.prilenia.uipro.learningmode.devicediscoveryprogress;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeviceDiscoveryProgressViewModelFactory extends BaseViewModelFactory<DeviceDiscoveryProgressViewModel> {
    private final KClass<DeviceDiscoveryProgressViewModel> viewModelClass;
    private final Provider<DeviceDiscoveryProgressViewModel> viewModelProvider;

    @Override
    public KClass<DeviceDiscoveryProgressViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<DeviceDiscoveryProgressViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    public DeviceDiscoveryProgressViewModelFactory(Provider<DeviceDiscoveryProgressViewModel> provider) {
        Intrinsics.checkNotNullParameter(provider, "viewModelProvider");
        this.viewModelProvider = provider;
        // The KClass is resolved once here, so getViewModelClass() returns the same object on
        // every call.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(DeviceDiscoveryProgressViewModel.class);
    }
}
