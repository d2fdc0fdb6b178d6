package com.prilenia.uipro.learningmode.devicediscoveryprogress;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DeviceDiscoveryProgressViewModelFactory extends BaseViewModelFactory<DeviceDiscoveryProgressViewModel> {
    private final KClass<DeviceDiscoveryProgressViewModel> viewModelClass;
    private final a_2<DeviceDiscoveryProgressViewModel> viewModelProvider;

    @Override
    public KClass<DeviceDiscoveryProgressViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public a_2<DeviceDiscoveryProgressViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }

    /**
     * The provider is required; the class token is built once for the base factory's lookup.
     */
    public DeviceDiscoveryProgressViewModelFactory(a_2<DeviceDiscoveryProgressViewModel> provider) {
        Intrinsics.checkNotNullParameter(provider, "viewModelProvider");
        this.viewModelProvider = provider;
        this.viewModelClass = Reflection.getOrCreateKotlinClass(DeviceDiscoveryProgressViewModel.class);
    }
}
