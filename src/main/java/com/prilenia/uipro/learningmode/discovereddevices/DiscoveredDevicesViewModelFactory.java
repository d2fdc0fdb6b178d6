/*
 * Gives the shared base factory the Kotlin class and the Dagger provider for
 * DiscoveredDevicesViewModel, through its two overridden getters. The constructor rejects a null
 * provider.
 */
package com.prilenia.uipro.learningmode.discovereddevices;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DiscoveredDevicesViewModelFactory extends BaseViewModelFactory<DiscoveredDevicesViewModel> {
    private final KClass<DiscoveredDevicesViewModel> viewModelClass;
    private final Provider<DiscoveredDevicesViewModel> viewModelProvider;

    @Override
    public KClass<DiscoveredDevicesViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<DiscoveredDevicesViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    public DiscoveredDevicesViewModelFactory(Provider<DiscoveredDevicesViewModel> provider) {
        Intrinsics.checkNotNullParameter(provider, "viewModelProvider");
        this.viewModelProvider = provider;
        // The KClass is resolved once here, so getViewModelClass() returns the same object on
        // every call.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(DiscoveredDevicesViewModel.class);
    }
}
