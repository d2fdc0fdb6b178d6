/*
 * Supplies CameraMapImages with its two repositories by writing them straight into its
 * package-visible fields. The instance keeps one provider per dependency, and injectMembers asks
 * each provider for a value and passes it to the matching static setter. The static setters can
 * also be called on their own to assign one field without providers.
 */
package com.prilenia.cameras.components;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraMapImages_MembersInjector implements MembersInjector<CameraMapImages> {
  private final Provider<DeviceRepository> deviceNmaRepositoryProvider;

  private final Provider<EzloHubRepository> unitNmaDataSourceProvider;

  public CameraMapImages_MembersInjector(
      Provider<DeviceRepository> deviceNmaRepositoryProvider,
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    this.deviceNmaRepositoryProvider = deviceNmaRepositoryProvider;
    this.unitNmaDataSourceProvider = unitNmaDataSourceProvider;
  }

  public static MembersInjector<CameraMapImages> create(
      Provider<DeviceRepository> deviceNmaRepositoryProvider,
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    return new CameraMapImages_MembersInjector(deviceNmaRepositoryProvider, unitNmaDataSourceProvider);
  }

  @Override
  public void injectMembers(CameraMapImages instance) {
    // Each injection calls get() again, so whether instances share a repository depends on the
    // provider's scope.
    injectDeviceNmaRepository(instance, deviceNmaRepositoryProvider.get());
    injectUnitNmaDataSource(instance, unitNmaDataSourceProvider.get());
  }

  public static void injectDeviceNmaRepository(CameraMapImages instance,
      DeviceRepository deviceNmaRepository) {
    instance.deviceNmaRepository = deviceNmaRepository;
  }

  public static void injectUnitNmaDataSource(CameraMapImages instance,
      EzloHubRepository unitNmaDataSource) {
    instance.unitNmaDataSource = unitNmaDataSource;
  }
}
