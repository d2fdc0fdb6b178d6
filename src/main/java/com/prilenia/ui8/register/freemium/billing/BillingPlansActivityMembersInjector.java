/*
 * Sets the activity's viewModelFactory field directly from the supplied factory, as a
 * member-injection step after construction.
 */
package com.prilenia.ui8.register.freemium.billing;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillingPlansActivityMembersInjector {
  public static void injectViewModelFactory(BillingPlansActivity instance,
      FreemiumBillingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
