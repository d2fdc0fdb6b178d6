/*
 * Dagger factory that builds a DeviceDiscoveryViewModel from an Application and a WizardManager,
 * asking both providers for values each time get() is called.
 */
package com.prilenia.uipro.learningmode.devicediscovery;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceDiscoveryViewModel_Factory implements Factory<DeviceDiscoveryViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<WizardManager> wizardInteractorProvider;

  public DeviceDiscoveryViewModel_Factory(Provider<Application> applicationProvider,
      Provider<WizardManager> wizardInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.wizardInteractorProvider = wizardInteractorProvider;
  }

  @Override
  public DeviceDiscoveryViewModel get() {
    // Each call constructs a new view model, and each new one registers its own listeners with the
    // WizardManager it receives.
    return newDeviceDiscoveryViewModel(applicationProvider.get(), wizardInteractorProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static DeviceDiscoveryViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<WizardManager> wizardInteractorProvider) {
    return new DeviceDiscoveryViewModel_Factory(applicationProvider, wizardInteractorProvider);
  }

  /**
   * Builds the view model from ready values without providers; get() delegates here.
   */
  public static DeviceDiscoveryViewModel newDeviceDiscoveryViewModel(Application application,
      WizardManager wizardInteractor) {
    return new DeviceDiscoveryViewModel(application, wizardInteractor);
  }
}
