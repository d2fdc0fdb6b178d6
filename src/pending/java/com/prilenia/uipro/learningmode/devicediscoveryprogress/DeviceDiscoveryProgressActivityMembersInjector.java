package com.prilenia.uipro.learningmode.devicediscoveryprogress;

import e.a_2;

public final class DeviceDiscoveryProgressActivityMembersInjector implements a_2<DeviceDiscoveryProgressActivity> {
  /**
   * Stores the factory directly on the activity field, so that field cannot be private.
   */
  public static void injectViewModelFactory(DeviceDiscoveryProgressActivity instance, DeviceDiscoveryProgressViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
