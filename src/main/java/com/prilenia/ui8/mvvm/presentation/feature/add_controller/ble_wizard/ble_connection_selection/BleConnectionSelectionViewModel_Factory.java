/*
 * Dagger factory for BleConnectionSelectionViewModel. Each get call asks the Application provider
 * for its value and builds a fresh view model, so every call yields a new instance.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BleConnectionSelectionViewModel_Factory implements Factory<BleConnectionSelectionViewModel> {
  private final Provider<Application> applicationProvider;

  public BleConnectionSelectionViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static BleConnectionSelectionViewModel_Factory create(Provider<Application> applicationProvider) {
    return new BleConnectionSelectionViewModel_Factory(applicationProvider);
  }

  /**
   * Lets callers build the view model straight from an Application without going through a
   * provider.
   */
  public static BleConnectionSelectionViewModel newInstance(Application application) {
    return new BleConnectionSelectionViewModel(application);
  }

  @Override
  public BleConnectionSelectionViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
