/*
 * Creates ManualNetworkViewModel from an Application and a NetworkRepository. An instance does
 * this in get through two Providers it holds, and the static newInstance does it from values
 * passed in directly.
 */
package com.prilenia.uipro.settings.network.manual;

import android.app.Application;

import com.lordemex.domain.repositories.base.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManualJoinViewModel_Factory implements Factory<ManualNetworkViewModel> {
	private final Provider<Application> applicationProvider;
	private final Provider<NetworkRepository> repositoryProvider;

	public NetworkManualJoinViewModel_Factory(Provider<Application> applicationProvider,
											  Provider<NetworkRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;

		this.repositoryProvider = repositoryProvider;
	}

	/**
	 * Static alternative to the constructor; the factory holds no state beyond the two providers.
	 */
	public static NetworkManualJoinViewModel_Factory create(Provider<Application> applicationProvider,
															Provider<NetworkRepository> repositoryProvider) {
        return new NetworkManualJoinViewModel_Factory(applicationProvider, repositoryProvider);
	}

	public static ManualNetworkViewModel newInstance(Application application, NetworkRepository repository) {
		return new ManualNetworkViewModel(application, repository);
	}

	@Override
	public ManualNetworkViewModel get() {
        // Each call asks both providers again, application first, and constructs a new view model
        // from what they return.
        return newInstance(this.applicationProvider.get(), this.repositoryProvider.get());
    }
}
