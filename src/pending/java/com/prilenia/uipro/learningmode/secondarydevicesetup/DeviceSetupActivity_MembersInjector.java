package com.prilenia.uipro.learningmode.secondarydevicesetup;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's factory field directly, so that field must stay visible to this package.
 */
public final class DeviceSetupActivity_MembersInjector implements MembersInjector<DeviceSetupActivity> {
  private final Provider<DeviceSetupViewModelFactory> viewModelFactoryProvider;

  public DeviceSetupActivity_MembersInjector(Provider<DeviceSetupViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DeviceSetupActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DeviceSetupActivity instance,
      DeviceSetupViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
