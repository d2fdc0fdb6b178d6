/*
 * Builds EzloDoorbellHistoryDisplayViewModel objects from three dependencies: the Application, a
 * UnitRepository and an EzloHubRepository. get() resolves all three providers in that order and
 * passes them to newInstance. newInstance calls the constructor, so each get() yields a new view
 * model. The static create and newInstance methods let callers build the factory or the view model
 * without going through get().
 */
package com.prilenia.cameras.ezlodoorbellhistory;

import android.app.Application;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EzloDoorbellHistoryDisplayViewModel_Factory implements Factory<EzloDoorbellHistoryDisplayViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  /**
   * Holds the EzloHubRepository provider; its value becomes the third constructor argument, after
   * the application and the unit repository.
   */
  private final Provider<EzloHubRepository> unitNmaDataSourceProvider;

  public EzloDoorbellHistoryDisplayViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.unitNmaDataSourceProvider = unitNmaDataSourceProvider;
  }

  @Override
  public EzloDoorbellHistoryDisplayViewModel get() {
    return newInstance(applicationProvider.get(), unitRepositoryProvider.get(), unitNmaDataSourceProvider.get());
  }

  public static EzloDoorbellHistoryDisplayViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    return new EzloDoorbellHistoryDisplayViewModel_Factory(applicationProvider, unitRepositoryProvider, unitNmaDataSourceProvider);
  }

  public static EzloDoorbellHistoryDisplayViewModel newInstance(Application application,
      UnitRepository unitRepository, EzloHubRepository unitNmaDataSource) {
    return new EzloDoorbellHistoryDisplayViewModel(application, unitRepository, unitNmaDataSource);
  }
}
