package com.lordemex.domain.smartstart;

import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import e.b.c_2;

import h.a.a_2;

/**
 * Each get returns a new instance built from the current provider values.
 */
public final class SmartStartDevicesUseCaseFactory implements c_2<SmartStartDevicesUseCase> {
	private final a_2<ProvisioningRepository> repositoryProvider;

	private final a_2<AppRxSchedulers> rxSchedulersProvider;


	public SmartStartDevicesUseCaseFactory(a_2<ProvisioningRepository> repositoryProvider, a_2<AppRxSchedulers> rxSchedulersProvider) {
		this.repositoryProvider = repositoryProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
	}

	public static SmartStartDevicesUseCaseFactory create(a_2<ProvisioningRepository> repositoryProvider, a_2<AppRxSchedulers> rxSchedulersProvider) {
		return new SmartStartDevicesUseCaseFactory(repositoryProvider, rxSchedulersProvider);
	}

	/**
	 * Static helper so callers can build the use case directly from dependencies.
	 */
	public static SmartStartDevicesUseCase newInstance(ProvisioningRepository repository, AppRxSchedulers rxSchedulers) {
		return new SmartStartDevicesUseCase(repository, rxSchedulers);
	}

	@Override
	public SmartStartDevicesUseCase get() {
		return newInstance(repositoryProvider.get(), rxSchedulersProvider.get());
	}
}
