/*
 * Gives the shared base factory the Kotlin class and the Dagger provider for
 * DeviceDiscoveryViewModel, through its two overridden getters. The constructor rejects a null
 * provider.
 */
package com.prilenia.uipro.learningmode.devicediscovery;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeviceDiscoveryViewModelFactory extends BaseViewModelFactory<DeviceDiscoveryViewModel> {
    private final KClass<DeviceDiscoveryViewModel> viewModelClass;
    private final Provider<DeviceDiscoveryViewModel> viewModelProvider;

    @Override
    public KClass<DeviceDiscoveryViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<DeviceDiscoveryViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    public DeviceDiscoveryViewModelFactory(Provider<DeviceDiscoveryViewModel> provider) {
        Intrinsics.checkNotNullParameter(provider, "viewModelProvider");
        this.viewModelProvider = provider;
        // The KClass is resolved once here, so getViewModelClass() returns the same object on
        // every call.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(DeviceDiscoveryViewModel.class);
    }
}
