/*
 * A Dagger MembersInjector that sets DeviceBlindsControl's deviceRepository field, calling the
 * Provider's get() once on each injectMembers call.
 */
package com.prilenia.devices.views;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceBlindsControlInjector implements MembersInjector<DeviceBlindsControl> {
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    public DeviceBlindsControlInjector(Provider<DeviceRepository> deviceRepositoryProvider) {
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    @Override
    public void injectMembers(DeviceBlindsControl instance) {
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
    }

    /**
     * The static form sets the field from a repository the caller already holds, with no Provider.
     */
    public static void injectDeviceRepository(DeviceBlindsControl instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }
}
