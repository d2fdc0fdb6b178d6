package com.prilenia.uipro.batterymanagement;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BatteryManagementFragmentMembersInjector implements MembersInjector<BatteryManagementFragment> {
  private final Provider<BatteryViewModelFactory> viewModelFactoryProvider;

  public BatteryManagementFragmentMembersInjector(Provider<BatteryViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(BatteryManagementFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BatteryManagementFragment instance,
      BatteryViewModelFactory viewModelFactory) {
    // Assigns the field directly, so the factory must be injected before the fragment reads it.
    instance.viewModelFactory = viewModelFactory;
  }
}
