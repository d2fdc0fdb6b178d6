/*
 * Gives BaseViewModelFactory the two things it needs to supply EditVirtualDeviceViewModel: its
 * Kotlin class and a provider that creates instances.
 */
package com.prilenia.uipro.virtualdevices.newvirtualdevice;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NewVirtualDeviceViewModelProvider extends BaseViewModelFactory<EditVirtualDeviceViewModel> {
    private final KClass<EditVirtualDeviceViewModel> viewModelClass;

    private final Provider<EditVirtualDeviceViewModel> viewModelProvider;

    public NewVirtualDeviceViewModelProvider(Provider<EditVirtualDeviceViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        // The Kotlin class is resolved once, in the constructor, and getViewModelClass returns
        // that same object on every call.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(EditVirtualDeviceViewModel.class);
    }

    @Override
    public KClass<EditVirtualDeviceViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<EditVirtualDeviceViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
