package com.prilenia.uipro.learningmode.devicediscovery;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceDiscoveryActivityMembersInjector implements MembersInjector<DeviceDiscoveryActivity> {
  private final Provider<DeviceDiscoveryViewModelFactory> viewModelFactoryProvider;

  public DeviceDiscoveryActivityMembersInjector(Provider<DeviceDiscoveryViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DeviceDiscoveryActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Stores the factory directly on the activity field, so the field must stay non-private.
   */
  public static void injectViewModelFactory(DeviceDiscoveryActivity instance, DeviceDiscoveryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
