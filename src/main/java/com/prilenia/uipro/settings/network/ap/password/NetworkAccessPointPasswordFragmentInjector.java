/*
 * Sets the fragment's viewModelFactory field to the given NetworkAccessPointPasswordViewModelLazy,
 * which supplies that fragment's password view model.
 */
package com.prilenia.uipro.settings.network.ap.password;

import dagger.MembersInjector;

public final class NetworkAccessPointPasswordFragmentInjector {
    public static void injectViewModel(NetworkAccessPointPasswordFragment instance, NetworkAccessPointPasswordViewModelLazy viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
