package com.prilenia.uipro.smartstart.details;

import android.app.Application;

import com.prilenia.shell.telephony.SmartStartStatusFormatter;

import e.b.c_2;

import h.a.a_2;

/**
 * Builds a new view model on every get, calling both providers again each time.
 */
public final class DeviceDetailsViewModelProviderFactory implements c_2<DeviceDetailsViewModel> {
  private final a_2<Application> applicationProvider;

  private final a_2<SmartStartStatusFormatter> deviceStatusUtilProvider;

  public DeviceDetailsViewModelProviderFactory(
      a_2<Application> applicationProvider,
      a_2<SmartStartStatusFormatter> deviceStatusUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceStatusUtilProvider = deviceStatusUtilProvider;
  }

  /**
   * Static creation path with the same result as the constructor. Neither one calls the providers
   * yet.
   */
  public static DeviceDetailsViewModelProviderFactory create(
      a_2<Application> applicationProvider,
      a_2<SmartStartStatusFormatter> deviceStatusUtilProvider) {
    return new DeviceDetailsViewModelProviderFactory(applicationProvider, deviceStatusUtilProvider);
  }

  /**
   * Builds the view model from ready-made values. Use this where no providers are involved.
   */
  public static DeviceDetailsViewModel newInstance(Application application,
      SmartStartStatusFormatter deviceStatusUtil) {
    return new DeviceDetailsViewModel(application, deviceStatusUtil);
  }

  @Override
  public DeviceDetailsViewModel get() {
    return newInstance(applicationProvider.get(), deviceStatusUtilProvider.get());
  }
}
