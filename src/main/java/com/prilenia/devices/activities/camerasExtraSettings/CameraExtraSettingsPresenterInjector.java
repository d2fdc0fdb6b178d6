/*
 * Dagger members injector for CameraExtraSettingsPresenter: injectMembers takes one instance from
 * each provider at call time and assigns the presenter's public repository fields through the
 * static helpers.
 */
package com.prilenia.devices.activities.camerasExtraSettings;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraExtraSettingsPresenterInjector implements MembersInjector<CameraExtraSettingsPresenter> {
    private final Provider<DeviceRepository> deviceRepositoryProvider;
    private final Provider<UnitRepository> unitRepositoryProvider;

    public CameraExtraSettingsPresenterInjector(Provider<DeviceRepository> deviceRepositoryProvider, Provider<UnitRepository> unitRepositoryProvider) {
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.unitRepositoryProvider = unitRepositoryProvider;
    }

    @Override
    public void injectMembers(CameraExtraSettingsPresenter instance) {
        // The providers are asked again on every call, so whether the presenter gets a shared or a
        // new repository depends on how the providers are bound.
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
        injectUnitRepository(instance, unitRepositoryProvider.get());
    }

    public static void injectDeviceRepository(CameraExtraSettingsPresenter instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }

    public static void injectUnitRepository(CameraExtraSettingsPresenter instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
