package com.prilenia.devices.activities.camerasExtraSettings;

import com.prilenia.ui8.app.data.repositories.device.DeviceRepository;
import com.lordemex.domain.repositories.base.UnitRepository;

import e.a_2;

/**
 * Field injector for the presenter's two repository fields.
 */
public final class CameraExtraSettingsPresenterInjector implements a_2<CameraExtraSettingsPresenter> {

    public static void injectDeviceRepository(CameraExtraSettingsPresenter instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }

    public static void injectUnitRepository(CameraExtraSettingsPresenter instance, UnitRepository unitRepository) {
        instance.unitRepository = unitRepository;
    }
}
