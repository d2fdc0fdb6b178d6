package com.prilenia.uipro.smartstart;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static injection hook: the only thing it does is assign the factory field on the given activity.
 */
public final class SmartStartActivityInjector implements MembersInjector<SmartStartActivity> {
  private final Provider<SmartStartViewModelFactory> viewModelFactoryProvider;

  public SmartStartActivityInjector(Provider<SmartStartViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SmartStartActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SmartStartActivity instance,
      SmartStartViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
