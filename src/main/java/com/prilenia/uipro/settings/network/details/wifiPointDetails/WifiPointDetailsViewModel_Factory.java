/*
 * Builds NetworkWifiPointDetailsViewModel from an Application and a NetworkRepository. An instance
 * does this in get from two Providers it holds, and the static newInstance does it from values
 * passed in directly.
 */
package com.prilenia.uipro.settings.network.details.wifiPointDetails;

import android.app.Application;

import com.lordemex.domain.repositories.base.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiPointDetailsViewModel_Factory implements Factory<NetworkWifiPointDetailsViewModel> {
	private final Provider<Application> applicationProvider;
	private final Provider<NetworkRepository> repositoryProvider;

	public WifiPointDetailsViewModel_Factory(Provider<Application> applicationProvider,
											 Provider<NetworkRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;

		this.repositoryProvider = repositoryProvider;
	}

	public static WifiPointDetailsViewModel_Factory create(Provider<Application> applicationProvider,
														   Provider<NetworkRepository> repositoryProvider) {
        return new WifiPointDetailsViewModel_Factory(applicationProvider, repositoryProvider);
	}

	/**
	 * This static path bypasses the providers, for callers that already hold both dependencies.
	 */
	public static NetworkWifiPointDetailsViewModel newInstance(Application application, NetworkRepository repository) {
		return new NetworkWifiPointDetailsViewModel(application, repository);
	}

	@Override
	public NetworkWifiPointDetailsViewModel get() {
        // Asks both providers on every call, application first, so each view model is built from
        // whatever the providers return at that moment.
        return newInstance(this.applicationProvider.get(), this.repositoryProvider.get());
    }
}
