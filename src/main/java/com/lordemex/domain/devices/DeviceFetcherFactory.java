/*
 * Dagger factory that builds a DeviceFetcher from injected repositories. get asks each provider
 * for a repository on every call and passes both to newInstance, which constructs the fetcher
 * directly. create only wraps the two providers.
 */
package com.lordemex.domain.devices;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceFetcherFactory implements Factory<DeviceFetcher> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  public DeviceFetcherFactory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public DeviceFetcher get() {
    // Each get call creates a new DeviceFetcher; whether the repositories are shared between
    // fetchers depends on the providers.
    return newInstance(deviceRepositoryProvider.get(), unitRepositoryProvider.get());
  }

  public static DeviceFetcherFactory create(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new DeviceFetcherFactory(deviceRepositoryProvider, unitRepositoryProvider);
  }

  public static DeviceFetcher newInstance(DeviceRepository deviceRepository,
      UnitRepository unitRepository) {
    return new DeviceFetcher(deviceRepository, unitRepository);
  }
}
