/*
 * Dagger factory for CableWizardTypeViewModel. Each get call asks the Application provider for its
 * value and constructs a new view model through newInstance.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CableWizardTypeViewModel_Factory implements Factory<CableWizardTypeViewModel> {
  private final Provider<Application> applicationProvider;

  public CableWizardTypeViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static CableWizardTypeViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CableWizardTypeViewModel_Factory(applicationProvider);
  }

  /**
   * Builds a view model directly from an Application. It has no controller type until
   * loadControllerType runs.
   */
  public static CableWizardTypeViewModel newInstance(Application application) {
    return new CableWizardTypeViewModel(application);
  }

  @Override
  public CableWizardTypeViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
