package com.prilenia.uipro.smartstart.details;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static injection hook: the only thing it does is assign the factory field on the given activity.
 */
public final class DeviceDetailsActivityInjector implements MembersInjector<DeviceDetailsActivity> {
  private final Provider<DeviceDetailsViewModelFactory> viewModelFactoryProvider;

  public DeviceDetailsActivityInjector(Provider<DeviceDetailsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DeviceDetailsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DeviceDetailsActivity instance,
      DeviceDetailsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
