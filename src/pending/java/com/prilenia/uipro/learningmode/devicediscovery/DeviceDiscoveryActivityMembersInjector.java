package com.prilenia.uipro.learningmode.devicediscovery;

import e.a_2;

public final class DeviceDiscoveryActivityMembersInjector implements a_2<DeviceDiscoveryActivity> {
  /**
   * Stores the factory directly on the activity field, so the field must stay non-private.
   */
  public static void injectViewModelFactory(DeviceDiscoveryActivity instance, DeviceDiscoveryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
