package com.prilenia.uipro.learningmode.discovereddevices;

import android.app.Application;

import e.b.c_2;

import h.a.a_2;

/**
 * Builds a new view model on every get() from the application provider.
 */
public final class DiscoveredDevicesViewModel_Factory implements c_2<DiscoveredDevicesViewModel> {
  private final a_2<Application> applicationProvider;

  public DiscoveredDevicesViewModel_Factory(a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiscoveredDevicesViewModel get() {
    return newDiscoveredDevicesViewModel(applicationProvider.get());
  }

  public static DiscoveredDevicesViewModel_Factory create(a_2<Application> applicationProvider) {
    return new DiscoveredDevicesViewModel_Factory(applicationProvider);
  }

  /**
   * Static path for callers that already hold the application.
   */
  public static DiscoveredDevicesViewModel newDiscoveredDevicesViewModel(Application application) {
    return new DiscoveredDevicesViewModel(application);
  }
}
