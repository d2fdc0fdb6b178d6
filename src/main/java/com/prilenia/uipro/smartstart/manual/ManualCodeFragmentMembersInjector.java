/*
 * Hands the Dagger-provided view model factory to the fragment; injectMembers does nothing, so the
 * field is set only through injectPresenter.
 */
package com.prilenia.uipro.smartstart.manual;

import dagger.MembersInjector;

public final class ManualCodeFragmentMembersInjector implements MembersInjector<ManualCodeFragment> {
  @Override
  public void injectMembers(ManualCodeFragment instance) {
    // The dependency is set through injectPresenter.
  }

  public static void injectPresenter(ManualCodeFragment instance, ManualCodeViewModelDelegate viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
