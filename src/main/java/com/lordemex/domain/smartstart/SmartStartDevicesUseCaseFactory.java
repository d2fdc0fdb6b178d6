/*
 * Dagger factory for SmartStartDevicesUseCase. create wraps the repository and scheduler
 * providers. get draws one instance from each provider per call and passes both to newInstance.
 * Code that already holds the two dependencies can call newInstance directly and skip the
 * providers.
 */
package com.lordemex.domain.smartstart;

import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartStartDevicesUseCaseFactory implements Factory<SmartStartDevicesUseCase> {
	private final Provider<ProvisioningRepository> repositoryProvider;

	private final Provider<AppRxSchedulers> rxSchedulersProvider;


	public SmartStartDevicesUseCaseFactory(Provider<ProvisioningRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
		this.repositoryProvider = repositoryProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
	}

	public static SmartStartDevicesUseCaseFactory create(Provider<ProvisioningRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
		return new SmartStartDevicesUseCaseFactory(repositoryProvider, rxSchedulersProvider);
	}

	public static SmartStartDevicesUseCase newInstance(ProvisioningRepository repository, AppRxSchedulers rxSchedulers) {
		return new SmartStartDevicesUseCase(repository, rxSchedulers);
	}

	@Override
	public SmartStartDevicesUseCase get() {
		// A fresh use case is built per get call, while the repository's lifetime follows its
		// provider.
		return newInstance(repositoryProvider.get(), rxSchedulersProvider.get());
	}
}
