/*
 * Sets the fragment's viewModelFactory field to the given NetworkAccessPointNameViewModelLazy, the
 * view-model factory used by that fragment.
 */
package com.prilenia.uipro.settings.network.ap.name;

import dagger.MembersInjector;

public final class NetworkAccessPointNameFragmentInjector {
  public static void injectViewModel(NetworkAccessPointNameFragment instance,
      NetworkAccessPointNameViewModelLazy viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
