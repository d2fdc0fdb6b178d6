/*
 * Dagger factory that builds a new StatusInfoViewModel on each get, taking the Application from
 * the injected provider at that moment. create wraps a provider, and createViewModel constructs an
 * instance directly from an Application without going through any provider.
 */
package com.prilenia.ui8.zwavesettings.statusinfo;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatusInfoViewModelProvider implements Factory<StatusInfoViewModel> {

  private final Provider<Application> applicationProvider;

  public StatusInfoViewModelProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StatusInfoViewModel get() {
    return createViewModel(applicationProvider.get());
  }

  public static StatusInfoViewModelProvider create(Provider<Application> applicationProvider) {
    return new StatusInfoViewModelProvider(applicationProvider);
  }

  public static StatusInfoViewModel createViewModel(Application application) {
    return new StatusInfoViewModel(application);
  }
}
