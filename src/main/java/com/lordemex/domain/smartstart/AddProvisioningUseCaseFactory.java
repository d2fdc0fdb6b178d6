package com.lordemex.domain.smartstart;

import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;

import h.a.a_2;

/**
 * Builds a new use case on every get call, taking fresh values from both providers.
 */
public final class AddProvisioningUseCaseFactory implements c_2<AddProvisioningUseCase> {
    private final a_2<ProvisioningRepository> repositoryProvider;

    private final a_2<AppRxSchedulers> rxSchedulersProvider;


    public AddProvisioningUseCaseFactory(a_2<ProvisioningRepository> repositoryProvider, a_2<AppRxSchedulers> rxSchedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
    }

    public static AddProvisioningUseCaseFactory create(a_2<ProvisioningRepository> repositoryProvider, a_2<AppRxSchedulers> rxSchedulersProvider) {
        return new AddProvisioningUseCaseFactory(repositoryProvider, rxSchedulersProvider);
    }

    /**
     * Static helper so callers can build the use case without going through the providers.
     */
    public static AddProvisioningUseCase newInstance(ProvisioningRepository repository, AppRxSchedulers rxSchedulers) {
        return new AddProvisioningUseCase(repository, rxSchedulers);
    }

    @Override
    public AddProvisioningUseCase get() {
        return newInstance(repositoryProvider.get(), rxSchedulersProvider.get());
    }
}
