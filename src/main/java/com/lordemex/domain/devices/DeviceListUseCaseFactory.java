/*
 * Dagger factory for DeviceListUseCase: get pulls a DeviceRepository from the provider on each
 * call and builds a new use case through newInstance, while create only wraps the provider.
 */
package com.lordemex.domain.devices;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceListUseCaseFactory implements Factory<DeviceListUseCase> {
  private final Provider<DeviceRepository> provider;

  public DeviceListUseCaseFactory(Provider<DeviceRepository> provider) {
    this.provider = provider;
  }

  @Override
  public DeviceListUseCase get() {
    return newInstance(provider.get());
  }

  public static DeviceListUseCaseFactory create(Provider<DeviceRepository> provider) {
    return new DeviceListUseCaseFactory(provider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static DeviceListUseCase newInstance(DeviceRepository deviceRepository) {
    return new DeviceListUseCase(deviceRepository);
  }
}
