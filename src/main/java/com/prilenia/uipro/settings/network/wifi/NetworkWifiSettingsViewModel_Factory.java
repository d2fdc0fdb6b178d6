/*
 * Creates WifiSettingsViewModel instances for dependency injection from an Application and a
 * NetworkRepository. On every call, get asks each provider for its value and passes both to
 * newInstance, which calls the view model's constructor. create is a static shortcut for this
 * factory's constructor.
 */
package com.prilenia.uipro.settings.network.wifi;

import android.app.Application;

import com.lordemex.domain.repositories.base.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkWifiSettingsViewModel_Factory implements Factory<WifiSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NetworkRepository> repositoryProvider;

  public NetworkWifiSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NetworkRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WifiSettingsViewModel get() {
    // Builds a new view model on each call; the factory itself keeps no instance.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static NetworkWifiSettingsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<NetworkRepository> repositoryProvider) {
    return new NetworkWifiSettingsViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static WifiSettingsViewModel newInstance(Application application,
      NetworkRepository repository) {
    return new WifiSettingsViewModel(application, repository);
  }
}
