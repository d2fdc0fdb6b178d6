package com.prilenia.uipro.settingsmenu;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static injection hook: the only thing it does is assign the factory field on the given activity.
 */
public final class SettingsActivityInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsViewModelFactory> viewModelFactoryProvider;

  public SettingsActivityInjector(Provider<SettingsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SettingsActivity instance,
      SettingsViewModelFactory viewModelFactory) {
    // Overwrites any factory already set, so call it before the activity first asks the factory
    // for its view model.
    instance.viewModelFactory = viewModelFactory;
  }
}
