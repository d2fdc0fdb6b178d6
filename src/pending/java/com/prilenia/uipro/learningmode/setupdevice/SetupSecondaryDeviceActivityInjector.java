package com.prilenia.uipro.learningmode.setupdevice;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupSecondaryDeviceActivityInjector implements MembersInjector<SetupSecondaryDeviceActivity> {
  private final Provider<SetupSecondaryDeviceViewModelHolder> viewModelHolderProvider;

  public SetupSecondaryDeviceActivityInjector(Provider<SetupSecondaryDeviceViewModelHolder> viewModelHolderProvider) {
    this.viewModelHolderProvider = viewModelHolderProvider;
  }

  @Override
  public void injectMembers(SetupSecondaryDeviceActivity instance) {
    injectViewModelHolder(instance, viewModelHolderProvider.get());
  }

  public static void injectViewModelHolder(SetupSecondaryDeviceActivity instance,
      SetupSecondaryDeviceViewModelHolder viewModelHolder) {
    // Overwrites any factory already set on the activity; the holder is stored as the activity's
    // view model factory.
    instance.viewModelFactory = viewModelHolder;
  }
}
