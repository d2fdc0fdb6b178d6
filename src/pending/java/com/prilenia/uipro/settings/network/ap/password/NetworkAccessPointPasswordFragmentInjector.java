package com.prilenia.uipro.settings.network.ap.password;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the password view model factory to the fragment's field during member injection.
 */
public final class NetworkAccessPointPasswordFragmentInjector implements MembersInjector<NetworkAccessPointPasswordFragment> {
    private final Provider<NetworkAccessPointPasswordViewModelLazy> viewModelProvider;

    public NetworkAccessPointPasswordFragmentInjector(Provider<NetworkAccessPointPasswordViewModelLazy> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(NetworkAccessPointPasswordFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(NetworkAccessPointPasswordFragment instance, NetworkAccessPointPasswordViewModelLazy viewModel) {
        instance.viewModel = viewModel;
    }
}
