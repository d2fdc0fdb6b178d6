package com.prilenia.devices.views;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

public final class DeviceBlindsControlInjector implements MembersInjector<DeviceBlindsControl> {

    /**
     * Sets the repository field on the control directly, replacing any value it held.
     */
    public static void injectDeviceRepository(DeviceBlindsControl instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }
}
