package com.prilenia.devicegroups;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

public final class DeviceListItemPresenterMembersInjector implements MembersInjector<DeviceListItemPresenter> {

    /**
     * Sets the repository field directly; the field is package-private so this can reach it.
     */
    public static void injectRepository(DeviceListItemPresenter instance, DeviceRepository repository) {
        instance.repository = repository;
    }
}
