/*
 * Dagger factory that builds a DeviceReadyViewModel from an Application provider.
 */
package com.prilenia.uipro.smartstart.finish;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceReadyViewModel_Factory implements Factory<DeviceReadyViewModel> {
    private final Provider<Application> applicationProvider;

    public DeviceReadyViewModel_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static DeviceReadyViewModel_Factory create(Provider<Application> applicationProvider) {
        return new DeviceReadyViewModel_Factory(applicationProvider);
    }

    public static DeviceReadyViewModel newInstance(Application application) {
        return new DeviceReadyViewModel(application);
    }

    @Override
    public DeviceReadyViewModel get() {
        // The provider is queried on every get() call, and each call builds a new view model;
        // nothing is cached.
        return newInstance(applicationProvider.get());
    }
}
