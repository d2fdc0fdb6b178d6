/*
 * Builds the domain HouseModeRepository from four inputs: the controller.requests
 * HouseModeRepositoryImpl, the housemode.pincode HouseModeRepositoryImpl, the Rx schedulers and an
 * AnalyticsTracker. All four are passed to RepositoryModule.provideHouseModeRepository.
 * CameraRepositoryFactory takes the same pair of HouseModeRepositoryImpl types to build a
 * HouseModeStatusRepository. get() reads the providers and delegates to the static
 * provideNetworkRepository.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.dashboard.actions.AnalyticsTracker;
import com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl;
import com.lordemex.domain.repositories.base.HouseModeRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkRepositoryFactory implements Factory<HouseModeRepository> {
  private final RepositoryModule module;

  /**
   * This type is fully qualified because the imported HouseModeRepositoryImpl is the
   * housemode.pincode class held by connectionStateProvider.
   */
  private final Provider<com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl> sourceProvider;

  private final Provider<HouseModeRepositoryImpl> connectionStateProvider;

  private final Provider<AppRxSchedulers> schedulersProvider;

  /**
   * Supplies the AnalyticsTracker, which is passed last to the module.
   */
  private final Provider<AnalyticsTracker> dispatcherProvider;

  public NetworkRepositoryFactory(
      RepositoryModule module,
      Provider<com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl> sourceProvider,
      Provider<HouseModeRepositoryImpl> connectionStateProvider,
      Provider<AppRxSchedulers> schedulersProvider,
      Provider<AnalyticsTracker> dispatcherProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.connectionStateProvider = connectionStateProvider;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static NetworkRepositoryFactory create(RepositoryModule module,
      Provider<com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl> sourceProvider,
      Provider<HouseModeRepositoryImpl> connectionStateProvider,
      Provider<AppRxSchedulers> schedulersProvider,
      Provider<AnalyticsTracker> dispatcherProvider) {
    return new NetworkRepositoryFactory(module, sourceProvider, connectionStateProvider, schedulersProvider, dispatcherProvider);
  }

  public static HouseModeRepository provideNetworkRepository(
      RepositoryModule module, com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl source,
      HouseModeRepositoryImpl connectionState,
      AppRxSchedulers schedulers, AnalyticsTracker dispatcher) {
    // A null from provideHouseModeRepository raises NullPointerException instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(module.provideHouseModeRepository(source, connectionState, schedulers, dispatcher));
  }

  @Override
  public HouseModeRepository get() {
    // The providers are called left to right on every get(), so no input or result is reused
    // between calls.
    return provideNetworkRepository(module, sourceProvider.get(), connectionStateProvider.get(), schedulersProvider.get(), dispatcherProvider.get());
  }
}
