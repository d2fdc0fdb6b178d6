/*
 * Builds LearningModeLoadingViewModel objects from an Application and a WizardManager. get reads
 * each Provider and passes the values to newInstance, which calls the constructor. The static
 * create and newInstance serve wiring code that already holds either providers or plain values.
 */
package com.prilenia.uipro.learningmode.loading;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingViewModel_Factory implements Factory<LearningModeLoadingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WizardManager> wizardInteractorProvider;

  public LoadingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WizardManager> wizardInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.wizardInteractorProvider = wizardInteractorProvider;
  }

  @Override
  public LearningModeLoadingViewModel get() {
    // The providers are read on each call rather than in the constructor, so every get uses
    // whatever instances the providers hand out at that moment.
    return newInstance(applicationProvider.get(), wizardInteractorProvider.get());
  }

  public static LoadingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WizardManager> wizardInteractorProvider) {
    return new LoadingViewModel_Factory(applicationProvider, wizardInteractorProvider);
  }

  public static LearningModeLoadingViewModel newInstance(Application application,
      WizardManager wizardInteractor) {
    return new LearningModeLoadingViewModel(application, wizardInteractor);
  }
}
