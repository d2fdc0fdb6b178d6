/*
 * Dependency-injection factory for the sound settings view model. It holds providers for the
 * Application and the device repository. On each get it pulls one value from each provider and
 * passes both to the view model constructor through newInstance.
 */
package com.prilenia.ui8.soundsettings;

import android.app.Application;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SoundSettingsViewModel_Factory implements Factory<SoundSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public SoundSettingsViewModel_Factory(Provider<Application> applicationProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public SoundSettingsViewModel get() {
    // The providers are read at call time, not at construction, so each get receives whatever they
    // supply at that moment.
    return newInstance(applicationProvider.get(), deviceRepositoryProvider.get());
  }

  public static SoundSettingsViewModel_Factory create(Provider<Application> applicationProvider, Provider<DeviceRepository> restrictionsRepositoryProvider) {
    return new SoundSettingsViewModel_Factory(applicationProvider, restrictionsRepositoryProvider);
  }

  public static SoundSettingsViewModel newInstance(Application application, DeviceRepository deviceRepository) {
    return new SoundSettingsViewModel(application, deviceRepository);
  }
}
