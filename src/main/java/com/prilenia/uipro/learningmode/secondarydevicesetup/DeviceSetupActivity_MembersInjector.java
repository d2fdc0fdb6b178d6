/*
 * Puts the given factory into the device setup activity's viewModelFactory field; no other work is
 * done.
 */
package com.prilenia.uipro.learningmode.secondarydevicesetup;

import dagger.MembersInjector;

public final class DeviceSetupActivity_MembersInjector {
  public static void injectViewModelFactory(DeviceSetupActivity instance,
      DeviceSetupViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
