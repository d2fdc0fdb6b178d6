/*
 * Sets the fragment's viewModelFactory field directly, as the members-injection step for
 * NotificationsFragment.
 */
package com.prilenia.uipro.notificationssettings;

import dagger.MembersInjector;

public final class NotificationsFragmentMembersInjector {
  public static void injectViewModelFactory(NotificationsFragment instance,
      NotificationsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
