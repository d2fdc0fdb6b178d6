/*
 * Dagger factory for AddProvisioningUseCase. create stores the repository and scheduler providers.
 * Each get call pulls both dependencies from them and passes them to newInstance, so every request
 * yields a new use case object. Whether the dependencies are shared between use cases depends on
 * the scopes of their providers.
 */
package com.lordemex.domain.smartstart;

import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProvisioningUseCaseFactory implements Factory<AddProvisioningUseCase> {
    private final Provider<ProvisioningRepository> repositoryProvider;

    private final Provider<AppRxSchedulers> rxSchedulersProvider;


    public AddProvisioningUseCaseFactory(Provider<ProvisioningRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    public static AddProvisioningUseCaseFactory create(Provider<ProvisioningRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
        return new AddProvisioningUseCaseFactory(repositoryProvider, rxSchedulersProvider);
    }

    /**
     * Lets callers that already hold both dependencies build the use case without providers.
     */
    public static AddProvisioningUseCase newInstance(ProvisioningRepository repository, AppRxSchedulers rxSchedulers) {
        return new AddProvisioningUseCase(repository, rxSchedulers);
    }

    @Override
    public AddProvisioningUseCase get() {
        return newInstance(repositoryProvider.get(), rxSchedulersProvider.get());
    }
}
