/*
 * Sets the activity's viewModelFactory field directly from the supplied factory as a
 * member-injection step.
 */
package com.prilenia.ui8.register.freemium.billing.congratulation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillingCompleteActivityMembersInjector {
  public static void injectViewModelFactory(BillingCompleteActivity instance,
      CongratulationViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
