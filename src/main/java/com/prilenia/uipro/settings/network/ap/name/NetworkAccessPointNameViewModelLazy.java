/*
 * Describes NetworkAccessPointNameViewModel to BaseViewModelFactory by returning its Kotlin class
 * and the Provider that makes its instances. Both values are fixed when the object is built and
 * are returned unchanged by the two overrides.
 */
package com.prilenia.uipro.settings.network.ap.name;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NetworkAccessPointNameViewModelLazy extends BaseViewModelFactory<NetworkAccessPointNameViewModel> {
    /**
     * Resolved once per instance through Kotlin reflection, not on each getViewModelClass call.
     */
    private final KClass<NetworkAccessPointNameViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(NetworkAccessPointNameViewModel.class);

    private final Provider<NetworkAccessPointNameViewModel> viewModelProvider;

    public NetworkAccessPointNameViewModelLazy(Provider<NetworkAccessPointNameViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<NetworkAccessPointNameViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<NetworkAccessPointNameViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
