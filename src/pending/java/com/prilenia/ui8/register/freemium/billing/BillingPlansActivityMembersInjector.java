package com.prilenia.ui8.register.freemium.billing;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the factory field on the activity directly, so that field must stay non-private and in this
 * package.
 */
public final class BillingPlansActivityMembersInjector implements MembersInjector<BillingPlansActivity> {
  private final Provider<FreemiumBillingViewModelFactory> viewModelFactoryProvider;

  public BillingPlansActivityMembersInjector(Provider<FreemiumBillingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BillingPlansActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BillingPlansActivity instance,
      FreemiumBillingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
