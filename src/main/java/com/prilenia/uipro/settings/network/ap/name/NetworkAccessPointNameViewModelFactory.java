/*
 * Creates NetworkAccessPointNameViewModel instances for Dagger. get reads the Application from its
 * provider on each call and passes it to newInstance, so each get returns a new view model.
 * newInstance lets callers build one directly from an Application without a provider.
 */
package com.prilenia.uipro.settings.network.ap.name;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccessPointNameViewModelFactory implements Factory<NetworkAccessPointNameViewModel> {
  private final Provider<Application> applicationProvider;

  public NetworkAccessPointNameViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkAccessPointNameViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static NetworkAccessPointNameViewModelFactory create(
      Provider<Application> applicationProvider) {
    return new NetworkAccessPointNameViewModelFactory(applicationProvider);
  }

  public static NetworkAccessPointNameViewModel newInstance(Application application) {
    return new NetworkAccessPointNameViewModel(application);
  }
}
