/*
 * Supplies the domain NetworkRepository by passing NetworkRequests, the BroadcastManager and the
 * Rx schedulers to RepositoryModule.provideBroadcastRepository. get() reads the three providers in
 * order and delegates to the static provideDeviceStoreRepository, which rejects a null result.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.NetworkRequests;
import com.lordemex.domain.repositories.base.NetworkRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceStoreRepositoryFactory implements Factory<NetworkRepository> {
  private final RepositoryModule module;

  private final Provider<NetworkRequests> sourceProvider;

  /**
   * The BroadcastManager is the same type that DeviceNmaRepositoryFactory takes as an input.
   */
  private final Provider<BroadcastManager> broadcastAppProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  public DeviceStoreRepositoryFactory(
      RepositoryModule module,
      Provider<NetworkRequests> sourceProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.broadcastAppProvider = broadcastAppProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static DeviceStoreRepositoryFactory create(RepositoryModule module,
      Provider<NetworkRequests> sourceProvider,
      Provider<BroadcastManager> broadcastAppProvider,
      Provider<AppRxSchedulers> schedulersProvider) {
    return new DeviceStoreRepositoryFactory(module, sourceProvider, broadcastAppProvider, schedulersProvider);
  }

  public static NetworkRepository provideDeviceStoreRepository(
      RepositoryModule module, NetworkRequests source, BroadcastManager broadcastApp,
      AppRxSchedulers schedulers) {
    // The module method called is provideBroadcastRepository, not a method named after this
    // factory. A null result from it raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideBroadcastRepository(source, broadcastApp, schedulers));
  }

  @Override
  public NetworkRepository get() {
    // No instance is kept between calls, so each get() rebuilds the repository from freshly
    // fetched inputs.
    return provideDeviceStoreRepository(module, sourceProvider.get(), broadcastAppProvider.get(), schedulersProvider.get());
  }
}
