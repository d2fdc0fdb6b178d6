/*
 * Creates SceneDeviceSelectionViewModel instances for dependency injection. get pulls an
 * Application and a DeviceRepository from the stored providers on every call and passes them to
 * newInstance, which calls the view model's constructor. create and the public constructor are two
 * equal ways to build the factory.
 */
package com.prilenia.uipro.scenes.editor.devices;

import android.app.Application;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneDeviceSelectionViewModel_Factory implements Factory<SceneDeviceSelectionViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    public SceneDeviceSelectionViewModel_Factory(Provider<Application> applicationProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    @Override
    public SceneDeviceSelectionViewModel get() {
        // The providers are read on each call rather than cached, so each get yields a new view
        // model built from whatever the providers return at that moment.
        return newInstance(this.applicationProvider.get(), this.deviceRepositoryProvider.get());
    }

    public static SceneDeviceSelectionViewModel_Factory create(Provider<Application> applicationProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        return new SceneDeviceSelectionViewModel_Factory(applicationProvider, deviceRepositoryProvider);
    }

    public static SceneDeviceSelectionViewModel newInstance(Application application, DeviceRepository deviceRepository) {
        return new SceneDeviceSelectionViewModel(application, deviceRepository);
    }
}
