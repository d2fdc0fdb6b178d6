/*
 * Dagger members injector that sets the repository field of a DeviceListItemPresenter from its
 * provider. The static method lets generated code set that field directly.
 */
package com.prilenia.devicegroups;

import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceListItemPresenterMembersInjector implements MembersInjector<DeviceListItemPresenter> {
    private final Provider<DeviceRepository> repositoryProvider;

    public DeviceListItemPresenterMembersInjector(Provider<DeviceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(DeviceListItemPresenter instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    /**
     * Writes a package-private field, so callers must be in this package.
     */
    public static void injectRepository(DeviceListItemPresenter instance, DeviceRepository repository) {
        instance.repository = repository;
    }
}
