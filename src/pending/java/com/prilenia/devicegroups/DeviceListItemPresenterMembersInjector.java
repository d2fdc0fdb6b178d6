package com.prilenia.devicegroups;

import com.lordemex.domain.repositories.base.DeviceRepository;

import e.a_2;

public final class DeviceListItemPresenterMembersInjector implements a_2<DeviceListItemPresenter> {

    /**
     * Sets the repository field directly; the field is package-private so this can reach it.
     */
    public static void injectRepository(DeviceListItemPresenter instance, DeviceRepository repository) {
        instance.repository = repository;
    }
}
