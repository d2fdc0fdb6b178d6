/*
 * Sets an activity's viewModelFactory field to the given view-model holder, injecting it after the
 * activity is constructed.
 */
package com.prilenia.uipro.learningmode.setupdevice;

import dagger.MembersInjector;

public final class SetupSecondaryDeviceActivityInjector {
  public static void injectViewModelHolder(SetupSecondaryDeviceActivity instance,
      SetupSecondaryDeviceViewModelHolder viewModelHolder) {
    instance.viewModelFactory = viewModelHolder;
  }
}
