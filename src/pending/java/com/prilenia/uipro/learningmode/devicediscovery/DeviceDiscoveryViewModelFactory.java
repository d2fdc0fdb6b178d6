package com.prilenia.uipro.learningmode.devicediscovery;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeviceDiscoveryViewModelFactory extends BaseViewModelFactory<DeviceDiscoveryViewModel> {
    private final KClass<DeviceDiscoveryViewModel> viewModelClass;
    private final a_2<DeviceDiscoveryViewModel> viewModelProvider;

    @Override
    public KClass<DeviceDiscoveryViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public a_2<DeviceDiscoveryViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    /**
     * The provider is required; the class token is built once for the base factory's lookup.
     */
    public DeviceDiscoveryViewModelFactory(a_2<DeviceDiscoveryViewModel> provider) {
        Intrinsics.checkNotNullParameter(provider, "viewModelProvider");
        this.viewModelProvider = provider;
        this.viewModelClass = Reflection.getOrCreateKotlinClass(DeviceDiscoveryViewModel.class);
    }
}
