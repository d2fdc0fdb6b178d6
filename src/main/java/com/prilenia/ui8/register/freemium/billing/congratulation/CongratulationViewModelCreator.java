/*
 * Builds CongratulationViewModel instances for dependency injection: get reads the Application
 * from the provider on every call and passes it to newInstance, so each get returns a new view
 * model, and create and newInstance expose the same steps statically.
 */
package com.prilenia.ui8.register.freemium.billing.congratulation;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CongratulationViewModelCreator implements Factory<CongratulationViewModel> {
  private final Provider<Application> applicationProvider;

  public CongratulationViewModelCreator(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CongratulationViewModelCreator create(Provider<Application> applicationProvider) {
    return new CongratulationViewModelCreator(applicationProvider);
  }

  public static CongratulationViewModel newInstance(Application application) {
    return new CongratulationViewModel(application);
  }

  @Override
  public CongratulationViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
