/*
 * Creates NetworkAccessPointPasswordViewModel instances for Dagger. get asks the Application
 * provider on every call and hands the result to newInstance, so each get builds a fresh view
 * model. create wraps the constructor, and newInstance builds one without a provider.
 */
package com.prilenia.uipro.settings.network.ap.password;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkAccessPointPasswordViewModelFactory implements Factory<NetworkAccessPointPasswordViewModel> {
    private final Provider<Application> applicationProvider;

    public NetworkAccessPointPasswordViewModelFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static NetworkAccessPointPasswordViewModelFactory create(Provider<Application> applicationProvider) {
        return new NetworkAccessPointPasswordViewModelFactory(applicationProvider);
    }

    public static NetworkAccessPointPasswordViewModel newInstance(Application application) {
        return new NetworkAccessPointPasswordViewModel(application);
    }

    @Override
    public NetworkAccessPointPasswordViewModel get() {
        return newInstance(applicationProvider.get());
    }
}
