/*
 * Injects the timezone view-model binder into SelectTimezoneActivity by assigning it directly to
 * the activity's viewModelFactory field.
 */
package com.prilenia.ui8.register.account.location.selectTimezone;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectTimezoneActivityMembersInjector {
  public static void injectViewModelBinder(SelectTimezoneActivity instance,
      SelectTimezoneViewModelBinder viewModelBinder) {
    instance.viewModelFactory = viewModelBinder;
  }
}
