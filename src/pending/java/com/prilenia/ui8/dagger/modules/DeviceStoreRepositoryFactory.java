package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.NetworkRequests;
import com.lordemex.domain.repositories.base.NetworkRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields a NetworkRepository built by provideBroadcastRepository.
 */
public final class DeviceStoreRepositoryFactory implements c_2<NetworkRepository> {
  private final RepositoryModule module;

  private final a_2<NetworkRequests> sourceProvider;

  private final a_2<BroadcastManager> broadcastAppProvider;

  private final a_2<AppRxSchedulers> schedulersProvider;

  public DeviceStoreRepositoryFactory(
      RepositoryModule module,
      a_2<NetworkRequests> sourceProvider,
      a_2<BroadcastManager> broadcastAppProvider,
      a_2<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.broadcastAppProvider = broadcastAppProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DeviceStoreRepositoryFactory create(RepositoryModule module,
      a_2<NetworkRequests> sourceProvider,
      a_2<BroadcastManager> broadcastAppProvider,
      a_2<AppRxSchedulers> schedulersProvider) {
    return new DeviceStoreRepositoryFactory(module, sourceProvider, broadcastAppProvider, schedulersProvider);
  }

  /**
   * Passes NetworkRequests, BroadcastManager and schedulers in the order the module method
   * expects.
   */
  public static NetworkRepository provideDeviceStoreRepository(
      RepositoryModule module, NetworkRequests source, BroadcastManager broadcastApp,
      AppRxSchedulers schedulers) {
    return e_2.e(module.provideBroadcastRepository(source, broadcastApp, schedulers));
  }

  @Override
  public NetworkRepository get() {
    return provideDeviceStoreRepository(module, sourceProvider.get(), broadcastAppProvider.get(), schedulersProvider.get());
  }
}
