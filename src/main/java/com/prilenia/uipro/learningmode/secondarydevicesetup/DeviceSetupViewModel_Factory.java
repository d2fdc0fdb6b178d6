/*
 * Builds DeviceSetupViewModel objects from an Application and a RoomRepository. get takes one
 * value from each Provider and hands them to newInstance, which calls the constructor. The static
 * create and newInstance are for callers that hold either providers or ready instances.
 */
package com.prilenia.uipro.learningmode.secondarydevicesetup;

import android.app.Application;

import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSetupViewModel_Factory implements Factory<DeviceSetupViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  public DeviceSetupViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public DeviceSetupViewModel get() {
    // Both providers are read on each call, so every view model built here uses the instances the
    // providers give at that moment.
    return newInstance(applicationProvider.get(), roomRepositoryProvider.get());
  }

  public static DeviceSetupViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RoomRepository> roomRepositoryProvider) {
    return new DeviceSetupViewModel_Factory(applicationProvider, roomRepositoryProvider);
  }

  public static DeviceSetupViewModel newInstance(Application application,
      RoomRepository roomRepository) {
    return new DeviceSetupViewModel(application, roomRepository);
  }
}
