/*
 * Assigns the supplied factory to the activity's viewModelFactory field, and a later call simply
 * replaces the earlier factory.
 */
package com.prilenia.uipro.settingsmenu;

import dagger.MembersInjector;

public final class SettingsActivityInjector {
  public static void injectViewModelFactory(SettingsActivity instance,
      SettingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
