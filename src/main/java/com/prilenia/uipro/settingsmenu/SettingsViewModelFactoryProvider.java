/*
 * Builds a settings view model from an application and a repository, each drawn from its own
 * provider at the moment get is called.
 */
package com.prilenia.uipro.settingsmenu;

import android.app.Application;

import com.prilenia.ui8.controller.requests.EzloHubRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModelFactoryProvider implements Factory<SettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<EzloHubRepository> nmaDataSourceProvider;

  public SettingsViewModelFactoryProvider(Provider<Application> applicationProvider,
      Provider<EzloHubRepository> nmaDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.nmaDataSourceProvider = nmaDataSourceProvider;
  }

  /**
   * Static shortcut for the constructor, taking the same two providers in the same order.
   */
  public static SettingsViewModelFactoryProvider create(
      Provider<Application> applicationProvider,
      Provider<EzloHubRepository> nmaDataSourceProvider) {
    return new SettingsViewModelFactoryProvider(applicationProvider, nmaDataSourceProvider);
  }

  /**
   * Builds the view model straight from ready values, without going through any provider.
   */
  public static SettingsViewModel newInstance(Application application,
      EzloHubRepository clientProvider) {
    return new SettingsViewModel(application, clientProvider);
  }

  @Override
  public SettingsViewModel get() {
    // Each call asks both providers again, the application before the repository, and constructs a
    // new view model.
    return newInstance(applicationProvider.get(), nmaDataSourceProvider.get());
  }
}
