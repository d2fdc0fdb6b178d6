/*
 * Dagger Factory that builds a new DefaultParameterDetailsViewModel from two providers, one for
 * the Application and one for the DeviceRepository.
 */
package com.prilenia.ui8.zwavesettings.defaultparametersdetails;

import android.app.Application;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultParameterDetailsViewModelFactory implements Factory<DefaultParameterDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public DefaultParameterDetailsViewModelFactory(Provider<Application> applicationProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Reads both providers on every call and constructs a new view model each time.
   */
  @Override
  public DefaultParameterDetailsViewModel get() {
    return newInstance(applicationProvider.get(), deviceRepositoryProvider.get());
  }

  /**
   * Static entry point, so generated code can build the factory without calling the constructor
   * directly.
   */
  public static DefaultParameterDetailsViewModelFactory create(
      Provider<Application> applicationProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    return new DefaultParameterDetailsViewModelFactory(applicationProvider, deviceRepositoryProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. get() also goes through
   * this method.
   */
  public static DefaultParameterDetailsViewModel newInstance(Application application,
      DeviceRepository deviceRepository) {
    return new DefaultParameterDetailsViewModel(application, deviceRepository);
  }
}
