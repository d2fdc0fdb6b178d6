/*
 * Dagger factory that builds SelectTimezoneViewModel from an Application and an EzloHubRepository
 * provider. get pulls both dependencies from their providers on each call and returns a new view
 * model. create wraps the providers in a factory, and newInstance calls the constructor directly
 * for callers that already hold the dependencies.
 */
package com.prilenia.ui8.register.account.location.selectTimezone;

import android.app.Application;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTimezoneViewModel_Factory implements Factory<SelectTimezoneViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<com.prilenia.ui8.controller.requests.EzloHubRepository> unitNmaDataSourceProvider;

  public SelectTimezoneViewModel_Factory(Provider<Application> applicationProvider,
      Provider<com.prilenia.ui8.controller.requests.EzloHubRepository> unitNmaDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.unitNmaDataSourceProvider = unitNmaDataSourceProvider;
  }

  @Override
  public SelectTimezoneViewModel get() {
    // Goes through newInstance, so every call to get builds a separate view model.
    return newInstance(applicationProvider.get(), unitNmaDataSourceProvider.get());
  }

  public static SelectTimezoneViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<com.prilenia.ui8.controller.requests.EzloHubRepository> unitNmaDataSourceProvider) {
    return new SelectTimezoneViewModel_Factory(applicationProvider, unitNmaDataSourceProvider);
  }

  public static SelectTimezoneViewModel newInstance(Application application,
      com.prilenia.ui8.controller.requests.EzloHubRepository unitNmaDataSource) {
    return new SelectTimezoneViewModel(application, unitNmaDataSource);
  }
}
