package com.prilenia.uipro.settings.network.details.interfaceDetails;

import android.app.Application;

import com.lordemex.domain.repositories.base.NetworkRepository;

import e.b.c_2;

import h.a.a_2;

/**
 * Each get() call asks both providers again and builds a new view model from them.
 */
public final class NetworkDetailsViewModelFactoryFactory implements c_2<NetworkInterfaceDetailsViewModel> {
	private final a_2<Application> applicationProvider;
	private final a_2<NetworkRepository> repositoryProvider;

	public NetworkDetailsViewModelFactoryFactory(a_2<Application> applicationProvider,
			a_2<NetworkRepository> repositoryProvider) {
		this.applicationProvider = applicationProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static NetworkDetailsViewModelFactoryFactory create(a_2<Application> applicationProvider,
			a_2<NetworkRepository> repositoryProvider) {
		return new NetworkDetailsViewModelFactoryFactory(applicationProvider, repositoryProvider);
	}

	/**
	 * Builds the view model directly from the two values, with no providers involved.
	 */
	public static NetworkInterfaceDetailsViewModel newInstance(Application application,
			NetworkRepository repository) {
		return new NetworkInterfaceDetailsViewModel(application, repository);
	}

	@Override
	public NetworkInterfaceDetailsViewModel get() {
		return newInstance(applicationProvider.get(), repositoryProvider.get());
	}
}
