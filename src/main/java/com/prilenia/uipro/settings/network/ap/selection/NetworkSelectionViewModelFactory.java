/*
 * Dagger factory for NetworkSelectionViewModel. Each call to get pulls the Application and the
 * NetworkRepository from their providers and passes them to newInstance, so every call builds a
 * new view model. The static create and newInstance build the factory or the view model without
 * needing an existing instance.
 */
package com.prilenia.uipro.settings.network.ap.selection;

import android.app.Application;

import com.lordemex.domain.repositories.base.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSelectionViewModelFactory implements Factory<NetworkSelectionViewModel> {

    private final Provider<Application> applicationProvider;
    private final Provider<NetworkRepository> repositoryProvider;

    public NetworkSelectionViewModelFactory(Provider<Application> applicationProvider, Provider<NetworkRepository> repositoryProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static NetworkSelectionViewModelFactory create(Provider<Application> applicationProvider, Provider<NetworkRepository> repositoryProvider) {
        return new NetworkSelectionViewModelFactory(applicationProvider, repositoryProvider);
    }

    public static NetworkSelectionViewModel newInstance(Application application, NetworkRepository repository) {
        return new NetworkSelectionViewModel(application, repository);
    }

    @Override
    public NetworkSelectionViewModel get() {
        return newInstance(applicationProvider.get(), repositoryProvider.get());
    }
}
