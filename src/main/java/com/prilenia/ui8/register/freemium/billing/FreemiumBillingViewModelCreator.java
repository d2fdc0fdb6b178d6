/*
 * Builds FreemiumBillingViewModel instances for dependency injection: get pulls the Application
 * from the provider on every call and passes it to newInstance, so each get returns a new view
 * model, and create and newInstance expose the same steps statically.
 */
package com.prilenia.ui8.register.freemium.billing;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreemiumBillingViewModelCreator implements Factory<FreemiumBillingViewModel> {
  private final Provider<Application> applicationProvider;

  public FreemiumBillingViewModelCreator(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static FreemiumBillingViewModelCreator create(
      Provider<Application> applicationProvider) {
    return new FreemiumBillingViewModelCreator(applicationProvider);
  }

  public static FreemiumBillingViewModel newInstance(Application application) {
    return new FreemiumBillingViewModel(application);
  }

  @Override
  public FreemiumBillingViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
