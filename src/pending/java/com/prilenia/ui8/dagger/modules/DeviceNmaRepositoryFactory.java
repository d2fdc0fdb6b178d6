package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.core.data.repository.nma.DeviceNmaRepository;
import com.prilenia.ui8.core.data.repository.nma.RoomNmaRepository;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.ControllerRequests2;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Builds a DeviceNmaRepository through RepositoryModule.provideDeviceNmaRepository. Field names do
 * not match the injected types; for example, dataSourceProvider supplies ControllerRequests2, so
 * go by the types.
 */
public final class DeviceNmaRepositoryFactory implements c_2<DeviceNmaRepository> {
  private final RepositoryModule module;

  private final a_2<ControllerRequests2> dataSourceProvider;

  private final a_2<EzloHubRepository> remoteSourceProvider;

  private final a_2<RoomNmaRepository> localSourceProvider;

  private final a_2<BroadcastManager> broadcastAppProvider;

  private final a_2<AppRxSchedulers> schedulersProvider;

  public DeviceNmaRepositoryFactory(
      RepositoryModule module,
      a_2<ControllerRequests2> dataSourceProvider,
      a_2<EzloHubRepository> remoteSourceProvider,
      a_2<RoomNmaRepository> localSourceProvider,
      a_2<BroadcastManager> broadcastAppProvider,
      a_2<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.broadcastAppProvider = broadcastAppProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DeviceNmaRepositoryFactory create(
      RepositoryModule module,
      a_2<ControllerRequests2> dataSourceProvider,
      a_2<EzloHubRepository> remoteSourceProvider,
      a_2<RoomNmaRepository> localSourceProvider,
      a_2<BroadcastManager> broadcastAppProvider,
      a_2<AppRxSchedulers> schedulersProvider) {
    return new DeviceNmaRepositoryFactory(module, dataSourceProvider, remoteSourceProvider, localSourceProvider, broadcastAppProvider, schedulersProvider);
  }

  /**
   * Static form that takes ready instances, so a caller can build the repository without the
   * providers. The argument order must match the module method.
   */
  public static DeviceNmaRepository provideDeviceNmaRepository(RepositoryModule module,
      ControllerRequests2 dataSource, EzloHubRepository remoteSource,
      RoomNmaRepository localSource, BroadcastManager broadcastApp, AppRxSchedulers schedulers) {
    return e_2.e(module.provideDeviceNmaRepository(dataSource, remoteSource, localSource, broadcastApp, schedulers));
  }

  @Override
  public DeviceNmaRepository get() {
    return provideDeviceNmaRepository(module, dataSourceProvider.get(), remoteSourceProvider.get(), localSourceProvider.get(), broadcastAppProvider.get(), schedulersProvider.get());
  }
}
