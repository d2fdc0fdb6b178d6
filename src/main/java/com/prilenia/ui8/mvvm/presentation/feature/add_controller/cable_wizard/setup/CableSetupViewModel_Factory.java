/*
 * Dagger factory for CableSetupViewModel. Each get call fetches the Application from its provider
 * and builds a new view model through newInstance, so this factory never hands out a shared
 * instance.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CableSetupViewModel_Factory implements Factory<CableSetupViewModel> {
  private final Provider<Application> applicationProvider;

  public CableSetupViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static CableSetupViewModel_Factory create(Provider<Application> applicationProvider) {
    return new CableSetupViewModel_Factory(applicationProvider);
  }

  public static CableSetupViewModel newInstance(Application application) {
    return new CableSetupViewModel(application);
  }

  @Override
  public CableSetupViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
