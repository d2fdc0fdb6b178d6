package com.prilenia.devices.activities.camerasExtraSettings;

import com.prilenia.ui8.app.data.repositories.device.DeviceRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import dagger.MembersInjector;

/**
 * Field injector for the presenter's two repository fields.
 */
public final class CameraExtraSettingsPresenterInjector implements MembersInjector<CameraExtraSettingsPresenter> {

    public static void injectDeviceRepository(CameraExtraSettingsPresenter instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }

    public static void injectUnitRepository(CameraExtraSettingsPresenter instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
