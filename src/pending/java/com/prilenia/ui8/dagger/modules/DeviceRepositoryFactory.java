package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.repository.nma.DeviceNmaRepository;
import com.prilenia.ui8.devices.virtual.VirtualDeviceRepository;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.DeviceMmsDataSource;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Combines the MMS data source, the NMA repository and the virtual device repository into one
 * DeviceRepository.
 */
public final class DeviceRepositoryFactory implements c_2<DeviceRepository> {
  private final RepositoryModule module;

  private final a_2<DeviceMmsDataSource> mmsDataSourceProvider;

  private final a_2<DeviceNmaRepository> nmaRepositoryProvider;

  private final a_2<VirtualDeviceRepository> deviceStoreProvider;

  private final a_2<AppRxSchedulers> schedulersProvider;

  public DeviceRepositoryFactory(
      RepositoryModule module,
      a_2<DeviceMmsDataSource> mmsDataSourceProvider,
      a_2<DeviceNmaRepository> nmaRepositoryProvider,
      a_2<VirtualDeviceRepository> deviceStoreProvider,
      a_2<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.mmsDataSourceProvider = mmsDataSourceProvider;
    this.nmaRepositoryProvider = nmaRepositoryProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DeviceRepositoryFactory create(RepositoryModule module,
      a_2<DeviceMmsDataSource> mmsDataSourceProvider,
      a_2<DeviceNmaRepository> nmaRepositoryProvider,
      a_2<VirtualDeviceRepository> deviceStoreProvider,
      a_2<AppRxSchedulers> schedulersProvider) {
    return new DeviceRepositoryFactory(module, mmsDataSourceProvider, nmaRepositoryProvider, deviceStoreProvider, schedulersProvider);
  }

  /**
   * The parameter order must follow RepositoryModule.provideDeviceRepository, because several of
   * the types could be confused at the call site.
   */
  public static DeviceRepository provideDeviceRepository(
      RepositoryModule module, DeviceMmsDataSource mmsDataSource,
      DeviceNmaRepository nmaRepository, VirtualDeviceRepository deviceStore,
      AppRxSchedulers schedulers) {
    return e_2.e(module.provideDeviceRepository(mmsDataSource, nmaRepository, deviceStore, schedulers));
  }

  @Override
  public DeviceRepository get() {
    return provideDeviceRepository(module, mmsDataSourceProvider.get(), nmaRepositoryProvider.get(), deviceStoreProvider.get(), schedulersProvider.get());
  }
}
