/*
 * Dagger factory that builds ManualCodeViewModel from the application. get asks the provider on
 * every call and constructs a new view model each time, so nothing is cached. create and
 * newInstance are static entry points to the same two steps.
 */
package com.prilenia.uipro.smartstart.manual;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualCodeViewModelFactory implements Factory<ManualCodeViewModel> {
  private final Provider<Application> applicationProvider;

  public ManualCodeViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ManualCodeViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ManualCodeViewModelFactory create(Provider<Application> applicationProvider) {
    return new ManualCodeViewModelFactory(applicationProvider);
  }

  public static ManualCodeViewModel newInstance(Application application) {
    return new ManualCodeViewModel(application);
  }
}
