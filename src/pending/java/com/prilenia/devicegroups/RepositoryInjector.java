package com.prilenia.devicegroups;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

/**
 * Field setter that fills the group manager's device repository.
 */
public final class RepositoryInjector implements MembersInjector<DeviceTypeGroupManager>{
    public static void injectRepository(DeviceTypeGroupManager instance, DeviceRepository repository) {
        instance.repository = repository;
    }
}
