/*
 * Assembles the hub.data DeviceRepository from five inputs: hub device requests, the hub
 * repository, the restrictions RoomRepositoryImpl, the BroadcastManager and the Rx schedulers.
 * get() draws each input from its provider and hands all five to the static
 * provideDeviceNmaRepository, which calls the module and rejects a null result.
 * DeviceRepositoryFactory and ConnectivityModule.provideWebRtcManager both take this product type
 * as an input.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a com.prilenia.ui8.hub.data.repository.device.DeviceRepository through RepositoryModule.provideDeviceNmaRepository. Field names do
 * not match the injected types; for example, dataSourceProvider supplies HubDeviceRequests, so
 * go by the types.
 */
public final class DeviceNmaRepositoryFactory implements Factory<com.prilenia.ui8.hub.data.repository.device.DeviceRepository> {
  private final RepositoryModule module;

  private final Provider<HubDeviceRequests> dataSourceProvider;

  private final Provider<EzloHubRepository> remoteSourceProvider;

  /**
   * This input is the restrictions RoomRepositoryImpl, the type that DeviceLinkRepositoryFactory
   * yields.
   */
  private final Provider<com.prilenia.ui.restrictions.RoomRepositoryImpl> localSourceProvider;

  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  /**
   * The constructor only stores the providers; none of them is called until get() runs.
   */
  public DeviceNmaRepositoryFactory(
      RepositoryModule module,
      Provider<HubDeviceRequests> dataSourceProvider,
      Provider<EzloHubRepository> remoteSourceProvider,
      Provider<com.prilenia.ui.restrictions.RoomRepositoryImpl> localSourceProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.broadcastAppProvider = broadcastAppProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DeviceNmaRepositoryFactory create(
      RepositoryModule module,
      Provider<HubDeviceRequests> dataSourceProvider,
      Provider<EzloHubRepository> remoteSourceProvider,
      Provider<com.prilenia.ui.restrictions.RoomRepositoryImpl> localSourceProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new DeviceNmaRepositoryFactory(module, dataSourceProvider, remoteSourceProvider, localSourceProvider, broadcastAppProvider, schedulersProvider);
  }

  public static com.prilenia.ui8.hub.data.repository.device.DeviceRepository provideDeviceNmaRepository(RepositoryModule module,
      HubDeviceRequests dataSource, EzloHubRepository remoteSource,
      com.prilenia.ui.restrictions.RoomRepositoryImpl localSource, BroadcastManager broadcastApp, AppRxSchedulers schedulers) {
    // The arguments follow provideDeviceNmaRepository's order: requests, hub repository, room
    // repository, broadcast manager, schedulers. All five types differ, so a wrong order would not
    // compile.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceNmaRepository(dataSource, remoteSource, localSource, broadcastApp, schedulers));
  }

  @Override
  public com.prilenia.ui8.hub.data.repository.device.DeviceRepository get() {
    // Java evaluates these five get() calls left to right, so the providers are asked in
    // declaration order. This happens again on every get(), and nothing is cached.
    return provideDeviceNmaRepository(module, dataSourceProvider.get(), remoteSourceProvider.get(), localSourceProvider.get(), broadcastAppProvider.get(), schedulersProvider.get());
  }
}
