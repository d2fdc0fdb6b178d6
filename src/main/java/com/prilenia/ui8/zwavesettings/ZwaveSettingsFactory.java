/*
 * Builds ZwaveSettingsViewModel instances for Dagger from an Application and a DeviceRepository,
 * each read from its own Provider.
 */
package com.prilenia.ui8.zwavesettings;

import android.app.Application;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZwaveSettingsFactory implements Factory<ZwaveSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public ZwaveSettingsFactory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Static entry point that only wraps the two providers; nothing is resolved from them until get
   * is called.
   */
  public static ZwaveSettingsFactory create(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new ZwaveSettingsFactory(applicationProvider, deviceRepositoryProvider);
  }

  public static ZwaveSettingsViewModel newInstance(Application application,
      DeviceRepository deviceRepository) {
    return new ZwaveSettingsViewModel(application, deviceRepository);
  }

  @Override
  public ZwaveSettingsViewModel get() {
    // Both providers are queried on every call, so each get builds a new view model rather than
    // returning a cached one.
    return newInstance(applicationProvider.get(), deviceRepositoryProvider.get());
  }
}
