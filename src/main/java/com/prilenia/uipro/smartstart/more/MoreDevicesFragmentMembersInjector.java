/*
 * Hands the Dagger-provided view model provider to the fragment; injectMembers does nothing, so
 * the field is set only through injectPresenter.
 */
package com.prilenia.uipro.smartstart.more;

import dagger.MembersInjector;

public final class MoreDevicesFragmentMembersInjector implements MembersInjector<MoreDevicesFragment> {
  @Override
  public void injectMembers(MoreDevicesFragment instance) {
    // The dependency is set through injectPresenter.
  }

  public static void injectPresenter(MoreDevicesFragment instance, SmartStartMoreViewModelProvider viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
