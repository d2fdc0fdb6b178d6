package com.prilenia.uipro.scenes.editor.devices;

import android.app.Application;

import com.lordemex.domain.repositories.base.DeviceRepository;

import e.b.c_2;

import h.a.a_2;

/**
 * Resolves the Application and DeviceRepository providers on every get(), so each call builds a
 * new SceneDeviceSelectionViewModel.
 */
public final class SceneDeviceSelectionViewModel_Factory implements c_2<SceneDeviceSelectionViewModel> {
    private final a_2<Application> applicationProvider;
    /**
     * Despite its name, this field supplies the DeviceRepository passed as the view model's second
     * argument.
     */
    private final a_2<DeviceRepository> viewModelProviderFactory;

    public SceneDeviceSelectionViewModel_Factory(a_2<Application> provider, a_2<DeviceRepository> provider2) {
        this.applicationProvider = provider;
        this.viewModelProviderFactory = provider2;
    }

    @Override
    public SceneDeviceSelectionViewModel get() {
        return newInstance(this.applicationProvider.get(), this.viewModelProviderFactory.get());
    }

    public static SceneDeviceSelectionViewModel_Factory create(a_2<Application> provider, a_2<DeviceRepository> provider2) {
        return new SceneDeviceSelectionViewModel_Factory(provider, provider2);
    }

    /**
     * Static so the view model can be built with explicit dependencies and no providers.
     */
    public static SceneDeviceSelectionViewModel newInstance(Application application, DeviceRepository deviceRepository) {
        return new SceneDeviceSelectionViewModel(application, deviceRepository);
    }
}
