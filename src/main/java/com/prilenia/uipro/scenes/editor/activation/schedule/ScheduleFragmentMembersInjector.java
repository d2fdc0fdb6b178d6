/*
 * Stores the given factory directly in the fragment's viewModelFactory field; no null check, so
 * the caller's value is kept as passed.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleFragmentMembersInjector {

  public static void injectViewModelFactory(ScheduleFragment instance,
      ScheduleViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
