package com.lordemex.domain.smartstart;

import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;

import h.a.a_2;

/**
 * Creates a new use case on each get, reading both providers every time.
 */
public final class SmartStartProvisioningUseCaseFactory implements c_2<SmartStartProvisioningUseCase> {
	private final a_2<ProvisioningRepository> repositoryProvider;

	private final a_2<AppRxSchedulers> rxSchedulersProvider;


	public SmartStartProvisioningUseCaseFactory(a_2<ProvisioningRepository> repositoryProvider, a_2<AppRxSchedulers> rxSchedulersProvider) {
		this.repositoryProvider = repositoryProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
	}

	public static SmartStartProvisioningUseCaseFactory create(a_2<ProvisioningRepository> repositoryProvider, a_2<AppRxSchedulers> rxSchedulersProvider) {
		return new SmartStartProvisioningUseCaseFactory(repositoryProvider, rxSchedulersProvider);
	}

	/**
	 * Static helper that builds the use case from already resolved dependencies.
	 */
	public static SmartStartProvisioningUseCase newInstance(ProvisioningRepository repository, AppRxSchedulers rxSchedulers) {
		return new SmartStartProvisioningUseCase(repository, rxSchedulers);
	}

	@Override
	public SmartStartProvisioningUseCase get() {
		return newInstance(repositoryProvider.get(), rxSchedulersProvider.get());
	}
}
