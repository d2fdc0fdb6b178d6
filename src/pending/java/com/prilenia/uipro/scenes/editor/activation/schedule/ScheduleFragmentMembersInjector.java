package com.prilenia.uipro.scenes.editor.activation.schedule;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the schedule view model factory straight into the fragment field.
 */
public final class ScheduleFragmentMembersInjector implements MembersInjector<ScheduleFragment> {
  private final Provider<ScheduleViewModelFactory> viewModelFactoryProvider;

  public ScheduleFragmentMembersInjector(Provider<ScheduleViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ScheduleFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  public static void injectViewModelFactory(ScheduleFragment instance,
      ScheduleViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
