/*
 * Supplies the base view model factory with the class it creates and a provider of new instances.
 * The Kotlin class object is looked up once in the constructor and reused, and
 * BaseViewModelFactory decides how the class and the provider are used to create view models.
 */
package com.prilenia.uipro.settings.network.networks;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public final class NetworkSettingsViewModelProvider extends BaseViewModelFactory<NetworkSettingsViewModel> {
    @NotNull
    private final Provider<NetworkSettingsViewModel> viewModelProvider;
    @NotNull
    private final KClass<NetworkSettingsViewModel> viewModelClass;

    public NetworkSettingsViewModelProvider(@NotNull Provider<NetworkSettingsViewModel> viewModelProvider) {
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
        // Computed once here, so each getViewModelClass call returns the same object.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(NetworkSettingsViewModel.class);
    }

    @NotNull
    @Override
    public KClass<NetworkSettingsViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @NotNull
    @Override
    public Provider<NetworkSettingsViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
