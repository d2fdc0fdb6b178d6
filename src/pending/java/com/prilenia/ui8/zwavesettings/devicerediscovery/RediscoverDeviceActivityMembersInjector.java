package com.prilenia.ui8.zwavesettings.devicerediscovery;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RediscoverDeviceActivityMembersInjector implements MembersInjector<RediscoverDeviceActivity> {
    private final Provider<RediscoverDeviceViewModelProvider> viewModelFactoryProvider;

    public RediscoverDeviceActivityMembersInjector(Provider<RediscoverDeviceViewModelProvider> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(RediscoverDeviceActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

  public static void injectViewModelFactory(RediscoverDeviceActivity instance,
      RediscoverDeviceViewModelProvider viewModelFactory) {
    // Assigns the field directly, so the activity's viewModelFactory must stay accessible from
    // this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
