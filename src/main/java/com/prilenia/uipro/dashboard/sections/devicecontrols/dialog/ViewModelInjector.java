/*
 * Sets the view model factory field of a DeviceControlsDialogFragment directly, for use by
 * dependency injection.
 */
package com.prilenia.uipro.dashboard.sections.devicecontrols.dialog;

import dagger.MembersInjector;

public final class ViewModelInjector {

  public static void injectViewModelFactory(DeviceControlsDialogFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
