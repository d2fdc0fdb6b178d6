/*
 * Dagger factory for the PIN-code view model. create wraps the two providers. Each get() asks both
 * providers for an Application and a NetworkRepository and builds a new view model through
 * newInstance, so every call returns a separate instance unless the caller caches it.
 */
package com.prilenia.uipro.settings.network.ap.pin.enable;

import android.app.Application;

import com.lordemex.domain.repositories.base.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccessPointPinCodeViewModel_Factory implements Factory<NetworkAccessPointPinCodeViewModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<NetworkRepository> networkSettingsRepositoryProvider;

  public NetworkAccessPointPinCodeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NetworkRepository> networkSettingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.networkSettingsRepositoryProvider = networkSettingsRepositoryProvider;
  }

  @Override
  public NetworkAccessPointPinCodeViewModel get() {
    return newInstance(applicationProvider.get(), networkSettingsRepositoryProvider.get());
  }

  public static NetworkAccessPointPinCodeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<NetworkRepository> networkSettingsRepositoryProvider) {
    return new NetworkAccessPointPinCodeViewModel_Factory(applicationProvider, networkSettingsRepositoryProvider);
  }

  /**
   * A static entry point that bypasses the providers. get() uses it, and it can also be called
   * with dependencies that are already resolved.
   */
  public static NetworkAccessPointPinCodeViewModel newInstance(Application application,
      NetworkRepository networkSettingsRepository) {
    return new NetworkAccessPointPinCodeViewModel(application, networkSettingsRepository);
  }
}
