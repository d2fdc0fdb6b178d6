package com.prilenia.uipro.learningmode.devicediscoveryprogress;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import e.b.c_2;

import h.a.a_2;

/**
 * Builds a new view model on every get(), pulling fresh values from both providers.
 */
public final class DeviceDiscoveryProgressViewModel_Factory implements c_2<DeviceDiscoveryProgressViewModel> {
  private final a_2<Application> applicationProvider;

  private final a_2<WizardManager> wizardInteractorProvider;

  public DeviceDiscoveryProgressViewModel_Factory(a_2<Application> applicationProvider,
      a_2<WizardManager> wizardInteractorProvider) {
    this.applicationProvider = applicationProvider;
    this.wizardInteractorProvider = wizardInteractorProvider;
  }

  @Override
  public DeviceDiscoveryProgressViewModel get() {
    return newDeviceDiscoveryProgressViewModel(applicationProvider.get(), wizardInteractorProvider.get());
  }

  public static DeviceDiscoveryProgressViewModel_Factory create(a_2<Application> applicationProvider,
      a_2<WizardManager> wizardInteractorProvider) {
    return new DeviceDiscoveryProgressViewModel_Factory(applicationProvider, wizardInteractorProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static DeviceDiscoveryProgressViewModel newDeviceDiscoveryProgressViewModel(
      Application application, WizardManager wizardInteractor) {
    return new DeviceDiscoveryProgressViewModel(application, wizardInteractor);
  }
}
