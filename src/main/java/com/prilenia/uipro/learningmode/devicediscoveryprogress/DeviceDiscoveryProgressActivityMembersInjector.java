/*
 * Sets the given DeviceDiscoveryProgressViewModelFactory on a DeviceDiscoveryProgressActivity by
 * writing straight into its viewModelFactory field.
 */
package com.prilenia.uipro.learningmode.devicediscoveryprogress;

import dagger.MembersInjector;

public final class DeviceDiscoveryProgressActivityMembersInjector {
  public static void injectViewModelFactory(DeviceDiscoveryProgressActivity instance, DeviceDiscoveryProgressViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
