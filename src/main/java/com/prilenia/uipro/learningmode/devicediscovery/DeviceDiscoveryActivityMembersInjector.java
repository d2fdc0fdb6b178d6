/*
 * Sets the given DeviceDiscoveryViewModelFactory on a DeviceDiscoveryActivity by writing straight
 * into its viewModelFactory field.
 */
package com.prilenia.uipro.learningmode.devicediscovery;

import dagger.MembersInjector;

public final class DeviceDiscoveryActivityMembersInjector {
  public static void injectViewModelFactory(DeviceDiscoveryActivity instance, DeviceDiscoveryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
