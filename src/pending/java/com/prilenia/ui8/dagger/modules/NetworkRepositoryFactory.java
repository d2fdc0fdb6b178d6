package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.core.data.source.controller.requests.HouseModeRequests;
import com.prilenia.ui8.core.data.source.controller.state.HouseModeRepositoryImpl;
import com.lordemex.domain.repositories.base.HouseModeRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;
import e.b.e_2;
import h.a.a_2;

/**
 * Despite its name, this factory yields a HouseModeRepository. dispatcherProvider supplies an
 * AnalyticsTracker, not a dispatcher.
 */
public final class NetworkRepositoryFactory implements c_2<HouseModeRepository> {
  private final RepositoryModule module;

  private final a_2<HouseModeRequests> sourceProvider;

  private final a_2<HouseModeRepositoryImpl> connectionStateProvider;

  private final a_2<AppRxSchedulers> schedulersProvider;

  private final a_2<AnalyticsTracker> dispatcherProvider;

  public NetworkRepositoryFactory(
      RepositoryModule module,
      a_2<HouseModeRequests> sourceProvider,
      a_2<HouseModeRepositoryImpl> connectionStateProvider,
      a_2<AppRxSchedulers> schedulersProvider,
      a_2<AnalyticsTracker> dispatcherProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.connectionStateProvider = connectionStateProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static NetworkRepositoryFactory create(RepositoryModule module,
      a_2<HouseModeRequests> sourceProvider,
      a_2<HouseModeRepositoryImpl> connectionStateProvider,
      a_2<AppRxSchedulers> schedulersProvider,
      a_2<AnalyticsTracker> dispatcherProvider) {
    return new NetworkRepositoryFactory(module, sourceProvider, connectionStateProvider, schedulersProvider, dispatcherProvider);
  }

  /**
   * The argument order must match provideHouseModeRepository: requests, state, schedulers, then
   * the analytics tracker.
   */
  public static HouseModeRepository provideNetworkRepository(
      RepositoryModule module, HouseModeRequests source,
      HouseModeRepositoryImpl connectionState,
      AppRxSchedulers schedulers, AnalyticsTracker dispatcher) {
    return e_2.e(module.provideHouseModeRepository(source, connectionState, schedulers, dispatcher));
  }

  @Override
  public HouseModeRepository get() {
    return provideNetworkRepository(module, sourceProvider.get(), connectionStateProvider.get(), schedulersProvider.get(), dispatcherProvider.get());
  }
}
