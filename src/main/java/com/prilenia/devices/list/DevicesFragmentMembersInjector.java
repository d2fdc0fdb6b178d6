/*
 * Sets the DevicesViewModelFactory field of a DevicesFragment. Each injectMembers call takes a
 * fresh value from the held Provider, and the static method lets callers assign a factory directly
 * without a provider.
 */
package com.prilenia.devices.list;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DevicesFragmentMembersInjector implements MembersInjector<DevicesFragment> {
  private final Provider<DevicesViewModelFactory> viewModelFactoryProvider;

  public DevicesFragmentMembersInjector(Provider<DevicesViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(DevicesFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DevicesFragment instance,
      DevicesViewModelFactory viewModelFactory) {
    instance.devicesViewModelFactory = viewModelFactory;
  }
}
