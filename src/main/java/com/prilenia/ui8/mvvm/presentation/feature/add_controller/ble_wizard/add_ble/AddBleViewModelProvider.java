/*
 * Dagger factory for AddBleViewModel. get() reads the current Application from its provider and
 * builds a view model through newInstance, while create() wraps a provider in a new factory.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBleViewModelProvider implements Factory<AddBleViewModel> {

    private final Provider<Application> applicationProvider;

    public AddBleViewModelProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AddBleViewModelProvider create(Provider<Application> applicationProvider) {
    return new AddBleViewModelProvider(applicationProvider);
  }

    public static AddBleViewModel newInstance(Application application) {
    return new AddBleViewModel(application);
  }

    @Override
    public AddBleViewModel get() {
    // No instance is cached, so every call returns a distinct view model.
    return newInstance(applicationProvider.get());
  }
}
