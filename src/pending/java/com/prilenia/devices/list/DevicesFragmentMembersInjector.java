package com.prilenia.devices.list;

import dagger.MembersInjector;

public final class DevicesFragmentMembersInjector implements MembersInjector<DevicesFragment> {
  public static void injectViewModelFactory(DevicesFragment instance,
      DevicesViewModelFactory viewModelFactory) {
    // Writes the field directly, so the fragment field must stay non-private and in this package.
    instance.devicesViewModelFactory = viewModelFactory;
  }
}
