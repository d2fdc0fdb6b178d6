package com.prilenia.uipro.learningmode.discovereddevices;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DiscoveredDevicesActivityMembersInjector implements MembersInjector<DiscoveredDevicesActivity> {
  private final Provider<DiscoveredDevicesViewModelFactory> viewModelFactoryProvider;

  public DiscoveredDevicesActivityMembersInjector(Provider<DiscoveredDevicesViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DiscoveredDevicesActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Stores the factory directly on the activity field, so that field cannot be private.
   */
  public static void injectViewModelFactory(DiscoveredDevicesActivity instance, DiscoveredDevicesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
