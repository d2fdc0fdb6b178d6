/*
 * Builds the domain DeviceRepository by combining a DeviceMmsDataSource, the hub.data
 * DeviceRepository, a VirtualDeviceRepository and the Rx schedulers through
 * RepositoryModule.provideDeviceRepository. The hub.data input is the type that
 * DeviceNmaRepositoryFactory produces from its own five inputs. get() fetches all four values and
 * forwards them to the static provideDeviceRepository, which rejects a null module result.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.devices.virtual.VirtualDeviceRepository;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.DeviceMmsDataSource;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final RepositoryModule module;

  private final Provider<DeviceMmsDataSource> mmsDataSourceProvider;

  /**
   * This type is fully qualified because the imported DeviceRepository is the domain result type.
   * The two are distinct types and must not be confused.
   */
  private final Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> nmaRepositoryProvider;

  private final Provider<VirtualDeviceRepository> deviceStoreProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public DeviceRepositoryFactory(
      RepositoryModule module,
      Provider<DeviceMmsDataSource> mmsDataSourceProvider,
      Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> nmaRepositoryProvider,
      Provider<VirtualDeviceRepository> deviceStoreProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.mmsDataSourceProvider = mmsDataSourceProvider;
    this.nmaRepositoryProvider = nmaRepositoryProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DeviceRepositoryFactory create(RepositoryModule module,
      Provider<DeviceMmsDataSource> mmsDataSourceProvider,
      Provider<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> nmaRepositoryProvider,
      Provider<VirtualDeviceRepository> deviceStoreProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new DeviceRepositoryFactory(module, mmsDataSourceProvider, nmaRepositoryProvider, deviceStoreProvider, schedulersProvider);
  }

  public static DeviceRepository provideDeviceRepository(
      RepositoryModule module, DeviceMmsDataSource mmsDataSource,
      com.prilenia.ui8.hub.data.repository.device.DeviceRepository nmaRepository, VirtualDeviceRepository deviceStore,
      AppRxSchedulers schedulers) {
    // Throws NullPointerException rather than returning null when provideDeviceRepository yields
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceRepository(mmsDataSource, nmaRepository, deviceStore, schedulers));
  }

  @Override
  public DeviceRepository get() {
    // Each call fetches fresh values from all four providers and calls the module again; nothing
    // is stored between calls.
    return provideDeviceRepository(module, mmsDataSourceProvider.get(), nmaRepositoryProvider.get(), deviceStoreProvider.get(), schedulersProvider.get());
  }
}
