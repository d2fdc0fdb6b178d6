/*
 * Dagger factory for the network settings view model: it holds providers for the application and
 * the repository and builds a new view model from their current values on every get call.
 * newInstance does the construction, so create, get and direct callers share one path, and each
 * new view model starts its own interface load in its constructor.
 */
package com.prilenia.uipro.settings.network.networks;

import android.app.Application;

import com.lordemex.domain.repositories.base.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSettingsViewModelFactory implements Factory<NetworkSettingsViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<NetworkRepository> repositoryProvider;

    public NetworkSettingsViewModelFactory(Provider<Application> applicationProvider, Provider<NetworkRepository> repositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NetworkSettingsViewModel get() {
        return newInstance(applicationProvider.get(), repositoryProvider.get());
    }

    public static NetworkSettingsViewModelFactory create(Provider<Application> applicationProvider, Provider<NetworkRepository> repositoryProvider) {
        return new NetworkSettingsViewModelFactory(applicationProvider, repositoryProvider);
    }

    public static NetworkSettingsViewModel newInstance(Application application, NetworkRepository networkSettingsRepository) {
        return new NetworkSettingsViewModel(application, networkSettingsRepository);
    }
}
