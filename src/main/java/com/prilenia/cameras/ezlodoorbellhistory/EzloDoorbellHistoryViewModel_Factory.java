/*
 * Builds EzloDoorbellHistoryViewModel objects from the Application, a UnitRepository and an
 * EzloHubRepository. get() resolves the three providers in that order and forwards them to
 * newInstance. newInstance calls the constructor, so every get() returns a new view model. The
 * dependency list and its order are the same as those of the display view model factory.
 */
package com.prilenia.cameras.ezlodoorbellhistory;

import android.app.Application;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EzloDoorbellHistoryViewModel_Factory implements Factory<EzloDoorbellHistoryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<EzloHubRepository> unitNmaDataSourceProvider;

  public EzloDoorbellHistoryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.unitNmaDataSourceProvider = unitNmaDataSourceProvider;
  }

  @Override
  public EzloDoorbellHistoryViewModel get() {
    // Argument order must match the constructor: the application first, then the unit repository,
    // then the hub repository.
    return newInstance(applicationProvider.get(), unitRepositoryProvider.get(), unitNmaDataSourceProvider.get());
  }

  public static EzloDoorbellHistoryViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<EzloHubRepository> unitNmaDataSourceProvider) {
    return new EzloDoorbellHistoryViewModel_Factory(applicationProvider, unitRepositoryProvider, unitNmaDataSourceProvider);
  }

  public static EzloDoorbellHistoryViewModel newInstance(Application application,
      UnitRepository unitRepository, EzloHubRepository unitNmaDataSource) {
    return new EzloDoorbellHistoryViewModel(application, unitRepository, unitNmaDataSource);
  }
}
