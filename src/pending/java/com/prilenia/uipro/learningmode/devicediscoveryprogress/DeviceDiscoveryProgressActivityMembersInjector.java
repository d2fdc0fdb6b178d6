package com.prilenia.uipro.learningmode.devicediscoveryprogress;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceDiscoveryProgressActivityMembersInjector implements MembersInjector<DeviceDiscoveryProgressActivity> {
  private final Provider<DeviceDiscoveryProgressViewModelFactory> viewModelFactoryProvider;

  public DeviceDiscoveryProgressActivityMembersInjector(Provider<DeviceDiscoveryProgressViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DeviceDiscoveryProgressActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Stores the factory directly on the activity field, so that field cannot be private.
   */
  public static void injectViewModelFactory(DeviceDiscoveryProgressActivity instance, DeviceDiscoveryProgressViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
