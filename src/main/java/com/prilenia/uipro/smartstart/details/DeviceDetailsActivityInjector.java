/*
 * Assigns the supplied factory to the device details activity's viewModelFactory field, replacing
 * any earlier one.
 */
package com.prilenia.uipro.smartstart.details;

import dagger.MembersInjector;

public final class DeviceDetailsActivityInjector {
  public static void injectViewModelFactory(DeviceDetailsActivity instance,
      DeviceDetailsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
