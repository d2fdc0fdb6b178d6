/*
 * Dagger members injector that sets the event bus and device repository fields on a
 * DeviceTypeItemPresenter. On each injectMembers call it asks each provider once. The static
 * methods let other generated code set a single field directly.
 */
package com.prilenia.devicegroups;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceFilterPresenterMembersInjector implements MembersInjector<DeviceTypeItemPresenter> {
    private final Provider<BroadcastManager> eventBusProvider;
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    public DeviceFilterPresenterMembersInjector(Provider<BroadcastManager> eventBusProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    /**
     * The event bus is set before the repository; nothing else happens in between.
     */
    @Override
    public void injectMembers(DeviceTypeItemPresenter instance) {
        injectEventBus(instance, eventBusProvider.get());
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
    }

    public static void injectEventBus(DeviceTypeItemPresenter instance, BroadcastManager eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * Writes a package-private field, so callers must live in this package.
     */
    public static void injectDeviceRepository(DeviceTypeItemPresenter instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }
}
