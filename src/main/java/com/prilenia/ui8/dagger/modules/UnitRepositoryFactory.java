/*
 * Supplies the UnitRepository by combining four inputs through
 * RepositoryModule.provideUnitRepository: a ControllersRepository, the AppRxSchedulers, an
 * EzloHubRepository and a HubInfoRepository. The EzloHubRepository is the type
 * UnitNmaDataSourceFactory produces from an NmaRequestManager, so this binding sits at the end of
 * that chain. Every get resolves all four providers afresh and calls the module once, and this
 * class caches nothing.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.housemode.pincode.HubInfoRepository;
import com.lordemex.data.controller.repository.ControllersRepository;
import com.lordemex.domain.repositories.base.UnitRepository;
import com.lordemex.domain.util.AppRxSchedulers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UnitRepositoryFactory implements Factory<UnitRepository> {
  private final RepositoryModule module;

  /**
   * Fetched through a provider like the other inputs, so none of the four is resolved until get
   * runs.
   */
  private final Provider<ControllersRepository> controllersRepositoryProvider;

  private final Provider<AppRxSchedulers> appRxSchedulersProvider;

  /**
   * Carries the EzloHubRepository, which is passed third to provideUnitRepository.
   */
  private final Provider<com.prilenia.ui8.controller.requests.EzloHubRepository> unitNmaDataSourceProvider;

  /**
   * Yields the HubInfoRepository, which is passed last.
   */
  private final Provider<HubInfoRepository> unitStateProvider;

  public UnitRepositoryFactory(
      RepositoryModule module,
      Provider<ControllersRepository> controllersRepositoryProvider,
      Provider<AppRxSchedulers> appRxSchedulersProvider,
      Provider<com.prilenia.ui8.controller.requests.EzloHubRepository> unitNmaDataSourceProvider,
      Provider<HubInfoRepository> unitStateProvider) {
    this.module = module;
    this.controllersRepositoryProvider = controllersRepositoryProvider;
    this.appRxSchedulersProvider = appRxSchedulersProvider;
    this.unitNmaDataSourceProvider = unitNmaDataSourceProvider;
    this.unitStateProvider = unitStateProvider;
  }

    public static UnitRepositoryFactory create(
      RepositoryModule module,
      Provider<ControllersRepository> controllersRepositoryProvider,
      Provider<AppRxSchedulers> appRxSchedulersProvider,
      Provider<com.prilenia.ui8.controller.requests.EzloHubRepository> unitNmaDataSourceProvider,
      Provider<HubInfoRepository> unitStateProvider) {
    return new UnitRepositoryFactory(
        module,
        controllersRepositoryProvider,
        appRxSchedulersProvider,
        unitNmaDataSourceProvider,
        unitStateProvider);
  }

  public static UnitRepository provideInstance(
      RepositoryModule module,
      ControllersRepository controllersRepository,
      AppRxSchedulers appRxSchedulers,
      com.prilenia.ui8.controller.requests.EzloHubRepository unitNmaDataSource,
      HubInfoRepository unitState) {
    // The four arguments must stay in this order to match provideUnitRepository. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUnitRepository(
        controllersRepository,
        appRxSchedulers,
        unitNmaDataSource,
        unitState));
  }

  @Override
  public UnitRepository get() {
    // Providers are read left to right, so if resolving an earlier dependency fails, the later
    // ones are never requested.
    return provideInstance(
        module,
        controllersRepositoryProvider.get(),
        appRxSchedulersProvider.get(),
        unitNmaDataSourceProvider.get(),
        unitStateProvider.get());
  }
}
