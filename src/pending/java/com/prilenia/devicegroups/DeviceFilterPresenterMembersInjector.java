package com.prilenia.devicegroups;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

public final class DeviceFilterPresenterMembersInjector implements MembersInjector<DeviceTypeItemPresenter> {

    /**
     * Assigns the event bus field on the type item presenter.
     */
    public static void injectEventBus(DeviceTypeItemPresenter instance, BroadcastManager eventBus) {
        instance.eventBus = eventBus;
    }

    /**
     * Assigns the repository field on the type item presenter.
     */
    public static void injectDeviceRepository(DeviceTypeItemPresenter instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }
}
