/*
 * Describes NetworkAccessPointPasswordViewModel to BaseViewModelFactory through two overrides: one
 * returns its Kotlin class, the other the Provider that creates it. Both are set once when this
 * object is constructed.
 */
package com.prilenia.uipro.settings.network.ap.password;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NetworkAccessPointPasswordViewModelLazy extends BaseViewModelFactory<NetworkAccessPointPasswordViewModel> {
    /**
     * Looked up once per instance through Kotlin reflection, so getViewModelClass returns the same
     * KClass each time.
     */
    private final KClass<NetworkAccessPointPasswordViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(NetworkAccessPointPasswordViewModel.class);
    private final Provider<NetworkAccessPointPasswordViewModel> viewModelProvider;

    public NetworkAccessPointPasswordViewModelLazy(Provider<NetworkAccessPointPasswordViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<NetworkAccessPointPasswordViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<NetworkAccessPointPasswordViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
