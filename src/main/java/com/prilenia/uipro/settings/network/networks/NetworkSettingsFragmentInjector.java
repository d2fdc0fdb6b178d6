/*
 * Sets the fragment's view model factory field to the given provider, as a member-injection
 * helper.
 */
package com.prilenia.uipro.settings.network.networks;

import dagger.MembersInjector;

public final class NetworkSettingsFragmentInjector {
    public static void injectViewModelProvider(NetworkSettingsFragment instance, NetworkSettingsViewModelProvider viewModelProvider) {
        instance.viewModelFactory = viewModelProvider;
    }
}
