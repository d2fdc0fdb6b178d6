/*
 * Creates device details view models from an application and a status formatter, each taken from
 * its own provider whenever get runs.
 */
package com.prilenia.uipro.smartstart.details;

import android.app.Application;

import com.prilenia.shell.telephony.SmartStartStatusFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDetailsViewModelProviderFactory implements Factory<DeviceDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SmartStartStatusFormatter> deviceStatusUtilProvider;

  public DeviceDetailsViewModelProviderFactory(
      Provider<Application> applicationProvider,
      Provider<SmartStartStatusFormatter> deviceStatusUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceStatusUtilProvider = deviceStatusUtilProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same two providers in the same order.
   */
  public static DeviceDetailsViewModelProviderFactory create(
      Provider<Application> applicationProvider,
      Provider<SmartStartStatusFormatter> deviceStatusUtilProvider) {
    return new DeviceDetailsViewModelProviderFactory(applicationProvider, deviceStatusUtilProvider);
  }

  /**
   * Builds directly from ready values; get delegates here after resolving both providers.
   */
  public static DeviceDetailsViewModel newInstance(Application application,
      SmartStartStatusFormatter deviceStatusUtil) {
    return new DeviceDetailsViewModel(application, deviceStatusUtil);
  }

  @Override
  public DeviceDetailsViewModel get() {
    // Each call queries both providers, application first, and returns a new view model.
    return newInstance(applicationProvider.get(), deviceStatusUtilProvider.get());
  }
}
