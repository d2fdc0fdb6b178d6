/*
 * Sets the fragment's viewModelFactory field to the given NetworkChangePinCodeViewModelLazy that
 * supplies its change-pin view model.
 */
package com.prilenia.uipro.settings.network.ap.pin.change;

import dagger.MembersInjector;

public final class NetworkChangePinCodeFragmentInjector {
  public static void injectViewModel(NetworkChangePinCodeFragment instance,
      NetworkChangePinCodeViewModelLazy viewModel) {
    instance.viewModelFactory = viewModel;
  }
}
