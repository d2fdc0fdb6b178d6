package com.prilenia.uipro.smartstart.details;

import e.a_2;

/**
 * Static injection hook: the only thing it does is assign the factory field on the given activity.
 */
public final class DeviceDetailsActivityInjector implements a_2<DeviceDetailsActivity> {
  public static void injectViewModelFactory(DeviceDetailsActivity instance,
      DeviceDetailsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
