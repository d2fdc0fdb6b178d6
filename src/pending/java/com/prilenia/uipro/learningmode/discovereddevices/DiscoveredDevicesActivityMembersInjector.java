package com.prilenia.uipro.learningmode.discovereddevices;

import e.a_2;

public final class DiscoveredDevicesActivityMembersInjector implements a_2<DiscoveredDevicesActivity> {
  /**
   * Stores the factory directly on the activity field, so that field cannot be private.
   */
  public static void injectViewModelFactory(DiscoveredDevicesActivity instance, DiscoveredDevicesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
