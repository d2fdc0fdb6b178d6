/*
 * Puts an already built loading view model factory into the activity's viewModelFactory field and
 * does nothing else.
 */
package com.prilenia.uipro.learningmode.loading;

import dagger.MembersInjector;

public final class LearningModeLoadingActivity_MembersInjector {
  public static void injectViewModelFactory(LearningModeLoadingActivity instance,
      LoadingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
