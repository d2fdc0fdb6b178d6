package com.prilenia.devicegroups;

import com.lordemex.domain.repositories.base.DeviceRepository;

import e.a_2;

/**
 * Field setter that fills the group manager's device repository.
 */
public final class RepositoryInjector implements a_2<DeviceTypeGroupManager>{
    public static void injectRepository(DeviceTypeGroupManager instance, DeviceRepository repository) {
        instance.repository = repository;
    }
}
