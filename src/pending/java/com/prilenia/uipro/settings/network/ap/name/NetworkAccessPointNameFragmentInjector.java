package com.prilenia.uipro.settings.network.ap.name;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the view model factory to the fragment's field during member injection.
 */
public final class NetworkAccessPointNameFragmentInjector implements MembersInjector<NetworkAccessPointNameFragment> {
  private final Provider<NetworkAccessPointNameViewModelLazy> viewModelProvider;

  public NetworkAccessPointNameFragmentInjector(Provider<NetworkAccessPointNameViewModelLazy> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(NetworkAccessPointNameFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(NetworkAccessPointNameFragment instance,
      NetworkAccessPointNameViewModelLazy viewModel) {
    instance.viewModel = viewModel;
  }
}
