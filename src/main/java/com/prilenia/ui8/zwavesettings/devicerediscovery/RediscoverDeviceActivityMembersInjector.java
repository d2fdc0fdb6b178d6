/*
 * Hands a RediscoverDeviceViewModelProvider to a RediscoverDeviceActivity by writing it into the
 * activity's viewModelFactory field.
 */
package com.prilenia.ui8.zwavesettings.devicerediscovery;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RediscoverDeviceActivityMembersInjector {
  public static void injectViewModelFactory(RediscoverDeviceActivity instance,
      RediscoverDeviceViewModelProvider viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
