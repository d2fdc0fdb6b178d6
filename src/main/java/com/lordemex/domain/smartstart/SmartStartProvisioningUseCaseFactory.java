/*
 * Dagger factory for SmartStartProvisioningUseCase. The two providers are stored at construction,
 * either directly or through create. Each get call asks them for a repository and a scheduler set
 * and builds the use case through newInstance. As a result, use case objects are never reused
 * between requests, even when their dependencies are.
 */
package com.lordemex.domain.smartstart;

import com.lordemex.domain.repositories.base.ProvisioningRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartStartProvisioningUseCaseFactory implements Factory<SmartStartProvisioningUseCase> {
	private final Provider<ProvisioningRepository> repositoryProvider;

	private final Provider<AppRxSchedulers> rxSchedulersProvider;


	public SmartStartProvisioningUseCaseFactory(Provider<ProvisioningRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
		this.repositoryProvider = repositoryProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
	}

	public static SmartStartProvisioningUseCaseFactory create(Provider<ProvisioningRepository> repositoryProvider, Provider<AppRxSchedulers> rxSchedulersProvider) {
		return new SmartStartProvisioningUseCaseFactory(repositoryProvider, rxSchedulersProvider);
	}

	/**
	 * Builds the use case directly from dependencies the caller already has, without going through
	 * providers.
	 */
	public static SmartStartProvisioningUseCase newInstance(ProvisioningRepository repository, AppRxSchedulers rxSchedulers) {
		return new SmartStartProvisioningUseCase(repository, rxSchedulers);
	}

	@Override
	public SmartStartProvisioningUseCase get() {
		return newInstance(repositoryProvider.get(), rxSchedulersProvider.get());
	}
}
