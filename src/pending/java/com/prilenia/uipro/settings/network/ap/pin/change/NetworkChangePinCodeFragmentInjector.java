package com.prilenia.uipro.settings.network.ap.pin.change;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the pin change view model factory to the fragment's field during member injection.
 */
public final class NetworkChangePinCodeFragmentInjector implements MembersInjector<NetworkChangePinCodeFragment> {
  private final Provider<NetworkChangePinCodeViewModelLazy> viewModelProvider;

  public NetworkChangePinCodeFragmentInjector(Provider<NetworkChangePinCodeViewModelLazy> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(NetworkChangePinCodeFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NetworkChangePinCodeFragment instance,
      NetworkChangePinCodeViewModelLazy viewModel) {
    instance.viewModel = viewModel;
  }
}
