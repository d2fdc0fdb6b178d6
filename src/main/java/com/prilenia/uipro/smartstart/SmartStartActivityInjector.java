/*
 * Assigns the supplied factory to the smart start activity's viewModelFactory field, replacing any
 * earlier one.
 */
package com.prilenia.uipro.smartstart;

import dagger.MembersInjector;

public final class SmartStartActivityInjector {
  public static void injectViewModelFactory(SmartStartActivity instance,
      SmartStartViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
