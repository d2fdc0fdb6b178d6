package com.prilenia.ui8.register.freemium.billing.congratulation;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the congratulation factory straight into the activity's field, which must be reachable
 * from this package.
 */
public final class BillingCompleteActivityMembersInjector implements MembersInjector<BillingCompleteActivity> {
  private final Provider<CongratulationViewModelFactory> viewModelFactoryProvider;

  public BillingCompleteActivityMembersInjector(Provider<CongratulationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BillingCompleteActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BillingCompleteActivity instance,
      CongratulationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
