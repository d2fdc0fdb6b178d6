package com.prilenia.uipro.settings.network.details.interfaceDetails;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.i0.e.d0;
import kotlin.i0.e.n_2;
import kotlin.n0.d_2;

public final class NetworkDetailsViewModelFactory extends BaseViewModelFactory<NetworkInterfaceDetailsViewModel> {
    /**
     * The class token that the base factory gets through getViewModelClass.
     */
    private final d_2<NetworkInterfaceDetailsViewModel> viewModelClass = d0.b(NetworkInterfaceDetailsViewModel.class);
    private final a_2<NetworkInterfaceDetailsViewModel> viewModelProvider;

    /**
     * Throws at once if the provider is null.
     */
    public NetworkDetailsViewModelFactory(a_2<NetworkInterfaceDetailsViewModel> viewModelProvider) {
        n_2.e(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public d_2<NetworkInterfaceDetailsViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public a_2<NetworkInterfaceDetailsViewModel> getViewModelProvider() {
        // The base factory gets new view model instances through this provider.
        return this.viewModelProvider;
    }
}
