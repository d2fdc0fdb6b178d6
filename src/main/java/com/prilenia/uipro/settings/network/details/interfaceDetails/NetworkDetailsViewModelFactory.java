/*
 * Gives BaseViewModelFactory the two things it asks for through these overrides: the Kotlin class
 * of NetworkInterfaceDetailsViewModel and the provider that supplies instances of it.
 */
package com.prilenia.uipro.settings.network.details.interfaceDetails;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class NetworkDetailsViewModelFactory extends BaseViewModelFactory<NetworkInterfaceDetailsViewModel> {
    /**
     * The KClass is resolved once per factory, and each getViewModelClass call returns that same
     * object.
     */
    private final KClass<NetworkInterfaceDetailsViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(NetworkInterfaceDetailsViewModel.class);
    private final Provider<NetworkInterfaceDetailsViewModel> viewModelProvider;

    public NetworkDetailsViewModelFactory(Provider<NetworkInterfaceDetailsViewModel> viewModelProvider) {
        // A null provider fails here at construction instead of at the first view model request.
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<NetworkInterfaceDetailsViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<NetworkInterfaceDetailsViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
