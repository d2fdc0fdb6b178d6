/*
 * Sets the activity's viewModelFactory field directly from the supplied factory as a
 * member-injection step.
 */
package com.prilenia.ui8.register.freemium.billing.description;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillingDescriptionActivityMembersInjector {
  public static void injectViewModelFactory(BillingDescriptionActivity instance,
      BillingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
