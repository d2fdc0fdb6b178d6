/*
 * Sets the deviceRepository field of a DeviceControlComponent from a Provider. injectMembers
 * fetches a fresh provider value on each call and passes it to the static injectDeviceRepository,
 * which writes the package-private field directly. The create factory and the constructor both
 * just hold the given provider.
 */
package com.prilenia.devices.components;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceControlComponent_MembersInjector implements MembersInjector<DeviceControlComponent> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public DeviceControlComponent_MembersInjector(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static MembersInjector<DeviceControlComponent> create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new DeviceControlComponent_MembersInjector(deviceRepositoryProvider);
  }

  @Override
  public void injectMembers(DeviceControlComponent instance) {
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  public static void injectDeviceRepository(DeviceControlComponent instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
