/*
 * Dagger factory that builds a NetworkInterfaceDetailsViewModel on each get, taking the
 * Application and NetworkRepository from providers at that moment. create is a static constructor,
 * and newInstance builds the view model directly when both values are already at hand.
 */
package com.prilenia.uipro.settings.network.details.interfaceDetails;

import android.app.Application;

import com.lordemex.domain.repositories.base.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkDetailsViewModelFactoryFactory implements Factory<NetworkInterfaceDetailsViewModel> {
	private final Provider<Application> applicationProvider;
	private final Provider<NetworkRepository> repositoryProvider;

	public NetworkDetailsViewModelFactoryFactory(Provider<Application> applicationProvider,
			Provider<NetworkRepository> repositoryProvider) {
		this.applicationProvider = applicationProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static NetworkDetailsViewModelFactoryFactory create(Provider<Application> applicationProvider,
			Provider<NetworkRepository> repositoryProvider) {
		return new NetworkDetailsViewModelFactoryFactory(applicationProvider, repositoryProvider);
	}

	/**
	 * Skips the providers altogether; callers pass the resolved Application and repository
	 * themselves.
	 */
	public static NetworkInterfaceDetailsViewModel newInstance(Application application,
			NetworkRepository repository) {
		return new NetworkInterfaceDetailsViewModel(application, repository);
	}

	@Override
	public NetworkInterfaceDetailsViewModel get() {
		// Both providers are queried on every call and newInstance runs new each time, so no view
		// model is cached or shared between calls.
		return newInstance(applicationProvider.get(), repositoryProvider.get());
	}
}
