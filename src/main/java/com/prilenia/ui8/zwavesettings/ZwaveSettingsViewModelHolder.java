/*
 * Supplies the Z-Wave settings view model type to BaseViewModelFactory through two overrides: the
 * Kotlin class it stands for and the injected provider that creates instances.
 */
package com.prilenia.ui8.zwavesettings;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ZwaveSettingsViewModelHolder extends BaseViewModelFactory<ZwaveSettingsViewModel> {
    /**
     * Resolved once when the holder is built; getViewModelClass returns that same object each
     * time.
     */
    private final KClass<ZwaveSettingsViewModel> viewModelClassRef = Reflection.getOrCreateKotlinClass(ZwaveSettingsViewModel.class);
    private final Provider<ZwaveSettingsViewModel> viewModelProvider;

    /**
     * The provider is kept as given and only null-checked; it is never called in this class, so
     * building the holder creates no view model.
     */
    public ZwaveSettingsViewModelHolder(Provider<ZwaveSettingsViewModel> viewModelProvider) {
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
    }

    @Override // com.prilenia.uipro.base.BaseViewModelFactory
    public KClass<ZwaveSettingsViewModel> getViewModelClass() {
        return this.viewModelClassRef;
    }

    @Override // com.prilenia.uipro.base.BaseViewModelFactory
    public Provider<ZwaveSettingsViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
