package com.prilenia.ui8.register.freemium.billing.description;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the description screen's factory directly, so the activity field can't be private.
 */
public final class BillingDescriptionActivityMembersInjector implements MembersInjector<BillingDescriptionActivity> {
  private final Provider<BillingViewModelFactory> viewModelFactoryProvider;

  public BillingDescriptionActivityMembersInjector(Provider<BillingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BillingDescriptionActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BillingDescriptionActivity instance,
      BillingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
