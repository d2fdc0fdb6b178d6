package com.prilenia.uipro.settings.network.networks;

import e.a_2;

public final class NetworkSettingsFragmentInjector implements a_2<NetworkSettingsFragment> {
    /**
     * Setter-style injection of the view model factory into the fragment's field.
     */
    public static void injectViewModelProvider(NetworkSettingsFragment instance, NetworkSettingsViewModelProvider viewModelProvider) {
        instance.viewModelFactory = viewModelProvider;
    }
}
