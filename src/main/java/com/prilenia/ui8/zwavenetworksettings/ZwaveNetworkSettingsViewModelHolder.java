/*
 * Supplies the network settings view model type to BaseViewModelFactory through two overrides: the
 * Kotlin class it stands for and the injected provider that creates instances.
 */
package com.prilenia.ui8.zwavenetworksettings;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ZwaveNetworkSettingsViewModelHolder extends BaseViewModelFactory<ZwaveNetworkSettingsViewModel> {
    /**
     * Resolved once when the holder is constructed; the same class reference is returned on every
     * call to getViewModelClass.
     */
    private final KClass<ZwaveNetworkSettingsViewModel> viewModelClassRef = Reflection.getOrCreateKotlinClass(ZwaveNetworkSettingsViewModel.class);
    private final Provider<ZwaveNetworkSettingsViewModel> viewModelProvider;

    public ZwaveNetworkSettingsViewModelHolder(Provider<ZwaveNetworkSettingsViewModel> viewModelProvider) {
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
    }

    @Override // com.prilenia.uipro.base.BaseViewModelFactory
    public KClass<ZwaveNetworkSettingsViewModel> getViewModelClass() {
        return this.viewModelClassRef;
    }

    @Override // com.prilenia.uipro.base.BaseViewModelFactory
    public Provider<ZwaveNetworkSettingsViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
