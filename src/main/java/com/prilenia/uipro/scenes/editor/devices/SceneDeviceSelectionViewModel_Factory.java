package com.prilenia.uipro.scenes.editor.devices;

import android.app.Application;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resolves the Application and DeviceRepository providers on every get(), so each call builds a
 * new SceneDeviceSelectionViewModel.
 */
public final class SceneDeviceSelectionViewModel_Factory implements Factory<SceneDeviceSelectionViewModel> {
    private final Provider<Application> applicationProvider;
    /**
     * Despite its name, this field supplies the DeviceRepository passed as the view model's second
     * argument.
     */
    private final Provider<DeviceRepository> viewModelProviderFactory;

    public SceneDeviceSelectionViewModel_Factory(Provider<Application> provider, Provider<DeviceRepository> provider2) {
        this.applicationProvider = provider;
        this.viewModelProviderFactory = provider2;
    }

    @Override
    public SceneDeviceSelectionViewModel get() {
        return newInstance(this.applicationProvider.get(), this.viewModelProviderFactory.get());
    }

    public static SceneDeviceSelectionViewModel_Factory create(Provider<Application> provider, Provider<DeviceRepository> provider2) {
        return new SceneDeviceSelectionViewModel_Factory(provider, provider2);
    }

    /**
     * Static so the view model can be built with explicit dependencies and no providers.
     */
    public static SceneDeviceSelectionViewModel newInstance(Application application, DeviceRepository deviceRepository) {
        return new SceneDeviceSelectionViewModel(application, deviceRepository);
    }
}
