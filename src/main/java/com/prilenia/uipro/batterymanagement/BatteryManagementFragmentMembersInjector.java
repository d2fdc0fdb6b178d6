/*
 * Stores the given factory in the fragment's viewModelFactory field, so the fragment can build its
 * BatteryViewModel.
 */
package com.prilenia.uipro.batterymanagement;

import dagger.MembersInjector;

public final class BatteryManagementFragmentMembersInjector {
  public static void injectViewModelFactory(BatteryManagementFragment instance,
      BatteryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
