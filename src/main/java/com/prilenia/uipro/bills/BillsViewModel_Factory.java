/*
 * Dagger factory for BillsViewModel. get pulls the application and the use case from their
 * providers and passes them to newInstance. Each call therefore yields a new view model, which
 * immediately starts its own configurator request.
 */
package com.prilenia.uipro.bills;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillsViewModel_Factory implements Factory<BillsViewModel> {
  private final Provider<SetupConfiguratorUseCase> setupConfiguratorUseCaseProvider;

  private final Provider<Application> applicationProvider;

  public BillsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SetupConfiguratorUseCase> setupConfiguratorUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.setupConfiguratorUseCaseProvider = setupConfiguratorUseCaseProvider;
  }

  @Override
  public BillsViewModel get() {
    // The providers are asked on every get call, not cached here.
    return newInstance(applicationProvider.get(), setupConfiguratorUseCaseProvider.get());
  }

  public static BillsViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SetupConfiguratorUseCase> setupConfiguratorUseCaseProvider) {
    return new BillsViewModel_Factory(applicationProvider, setupConfiguratorUseCaseProvider);
  }

  public static BillsViewModel newInstance(Application application,
      SetupConfiguratorUseCase setupConfiguratorUseCase) {
    return new BillsViewModel(application, setupConfiguratorUseCase);
  }
}
