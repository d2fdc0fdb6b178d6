/*
 * Dagger members injector that fills CamerasFragment's package-private deviceRepository field.
 * injectMembers takes a value from the provider on every call and passes it to the static
 * injectDeviceRepository, which assigns the field directly; the fragment calls the app component's
 * injectCameras in onCreate to trigger this.
 */
package com.prilenia.cameras.fragments;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CamerasFragment_MembersInjector implements MembersInjector<CamerasFragment> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public CamerasFragment_MembersInjector(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static MembersInjector<CamerasFragment> create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new CamerasFragment_MembersInjector(deviceRepositoryProvider);
  }

  @Override
  public void injectMembers(CamerasFragment instance) {
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  public static void injectDeviceRepository(CamerasFragment instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
