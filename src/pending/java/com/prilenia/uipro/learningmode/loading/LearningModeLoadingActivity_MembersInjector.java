package com.prilenia.uipro.learningmode.loading;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's view model factory field directly, so the field must stay non-private and in
 * this package.
 */
public final class LearningModeLoadingActivity_MembersInjector implements MembersInjector<LearningModeLoadingActivity> {
  private final Provider<LoadingViewModelFactory> viewModelFactoryProvider;

  public LearningModeLoadingActivity_MembersInjector(Provider<LoadingViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(LearningModeLoadingActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LearningModeLoadingActivity instance,
      LoadingViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
