/*
 * Dagger members injector that sets the deviceRepository field of a DeviceTypeGroupManager.
 * injectMembers asks the provider for a repository on each call and passes it to the static
 * injectRepository, which callers can also use directly.
 */
package com.prilenia.devicegroups;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepositoryInjector implements MembersInjector<DeviceTypeGroupManager>{
    private final Provider<DeviceRepository> repositoryProvider;

    public RepositoryInjector(Provider<DeviceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(DeviceTypeGroupManager instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(DeviceTypeGroupManager instance, DeviceRepository repository) {
        instance.deviceRepository = repository;
    }
}
