/*
 * Creates NetworkChangePinCodeViewModel instances for Dagger from an Application provider and a
 * NetworkRepository provider. get reads both providers and passes the results to newInstance,
 * which calls the constructor. create and the constructor only store the two providers.
 */
package com.prilenia.uipro.settings.network.ap.pin.change;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.lordemex.domain.repositories.base.NetworkRepository;

public final class NetworkChangePinCodeViewModelFactory implements Factory<NetworkChangePinCodeViewModel> {
    private final Provider<Application> applicationProvider;
    private final Provider<NetworkRepository> networkSettingsRepositoryProvider;

    public NetworkChangePinCodeViewModelFactory(Provider<Application> applicationProvider, Provider<NetworkRepository> networkSettingsRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.networkSettingsRepositoryProvider = networkSettingsRepositoryProvider;
    }

    public static NetworkChangePinCodeViewModelFactory create(Provider<Application> applicationProvider, Provider<NetworkRepository> networkSettingsRepositoryProvider) {
        return new NetworkChangePinCodeViewModelFactory(applicationProvider, networkSettingsRepositoryProvider);
    }

    public static NetworkChangePinCodeViewModel newInstance(Application application, NetworkRepository networkSettingsRepository) {
        return new NetworkChangePinCodeViewModel(application, networkSettingsRepository);
    }

    @Override
    public NetworkChangePinCodeViewModel get() {
        // Both providers are asked on every get. Whether they return the same repository each time
        // depends on how they are bound.
        return newInstance(applicationProvider.get(), networkSettingsRepositoryProvider.get());
    }
}
