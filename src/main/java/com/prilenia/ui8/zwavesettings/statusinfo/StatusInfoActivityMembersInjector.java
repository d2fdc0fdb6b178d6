/*
 * Dagger members injector for StatusInfoActivity: the static injectViewModel sets the activity's
 * viewModelFactory field, while injectMembers leaves the instance as it is.
 */
package com.prilenia.ui8.zwavesettings.statusinfo;

import dagger.MembersInjector;

public final class StatusInfoActivityMembersInjector implements MembersInjector<StatusInfoActivity> {
  public static void injectViewModel(StatusInfoActivity instance,
      StatusInfoViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(StatusInfoActivity instance) {
  }
}
