package com.prilenia.uipro.settings.network.networks;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkSettingsFragmentInjector implements MembersInjector<NetworkSettingsFragment> {
    private final Provider<NetworkSettingsViewModelProvider> viewModelProviderProvider;

    public NetworkSettingsFragmentInjector(Provider<NetworkSettingsViewModelProvider> viewModelProviderProvider) {
        this.viewModelProviderProvider = viewModelProviderProvider;
    }

    @Override
    public void injectMembers(NetworkSettingsFragment instance) {
        injectViewModelProvider(instance, viewModelProviderProvider.get());
    }

    /**
     * Setter-style injection of the view model factory into the fragment's field.
     */
    public static void injectViewModelProvider(NetworkSettingsFragment instance, NetworkSettingsViewModelProvider viewModelProvider) {
        instance.viewModelFactory = viewModelProvider;
    }
}
