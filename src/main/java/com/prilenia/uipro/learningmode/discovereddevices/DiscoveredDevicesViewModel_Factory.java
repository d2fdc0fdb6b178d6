/*
 * Dagger factory that builds a DiscoveredDevicesViewModel from an Application alone, asking the
 * provider for one on each get() call.
 */
package com.prilenia.uipro.learningmode.discovereddevices;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveredDevicesViewModel_Factory implements Factory<DiscoveredDevicesViewModel> {
  private final Provider<Application> applicationProvider;

  public DiscoveredDevicesViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiscoveredDevicesViewModel get() {
    // Each call returns a new view model with an empty device list.
    return newDiscoveredDevicesViewModel(applicationProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static DiscoveredDevicesViewModel_Factory create(Provider<Application> applicationProvider) {
    return new DiscoveredDevicesViewModel_Factory(applicationProvider);
  }

  public static DiscoveredDevicesViewModel newDiscoveredDevicesViewModel(Application application) {
    return new DiscoveredDevicesViewModel(application);
  }
}
