/*
 * Dagger factory that builds a DeviceDiscoveryProgressViewModel from an Application and a
 * WizardManager, asking both providers for values each time get() is called.
 */
package com.prilenia.uipro.learningmode.devicediscoveryprogress;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDiscoveryProgressViewModel_Factory implements Factory<DeviceDiscoveryProgressViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WizardManager> wizardInteractorProvider;

  public DeviceDiscoveryProgressViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WizardManager> wizardInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.wizardInteractorProvider = wizardInteractorProvider;
  }

  @Override
  public DeviceDiscoveryProgressViewModel get() {
    // Every call yields a new view model, and each registers its own pair of listeners with the
    // WizardManager it is given.
    return newDeviceDiscoveryProgressViewModel(applicationProvider.get(), wizardInteractorProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static DeviceDiscoveryProgressViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WizardManager> wizardInteractorProvider) {
    return new DeviceDiscoveryProgressViewModel_Factory(applicationProvider, wizardInteractorProvider);
  }

  /**
   * Builds the view model from ready values without going through providers; get() delegates here.
   */
  public static DeviceDiscoveryProgressViewModel newDeviceDiscoveryProgressViewModel(
      Application application, WizardManager wizardInteractor) {
    return new DeviceDiscoveryProgressViewModel(application, wizardInteractor);
  }
}
