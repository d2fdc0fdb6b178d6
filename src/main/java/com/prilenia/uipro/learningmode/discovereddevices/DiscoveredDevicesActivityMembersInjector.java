/*
 * Sets the given DiscoveredDevicesViewModelFactory on a DiscoveredDevicesActivity by writing
 * straight into its viewModelFactory field.
 */
package com.prilenia.uipro.learningmode.discovereddevices;

import dagger.MembersInjector;

public final class DiscoveredDevicesActivityMembersInjector {
  public static void injectViewModelFactory(DiscoveredDevicesActivity instance, DiscoveredDevicesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
