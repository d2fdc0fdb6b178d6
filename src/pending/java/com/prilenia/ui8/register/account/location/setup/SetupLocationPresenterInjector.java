package com.prilenia.ui8.register.account.location.setup;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.management.ControllerLocationUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter's injected repositories directly, so those fields must not be private.
 */
public final class SetupLocationPresenterInjector implements MembersInjector<SetupLocationPresenter> {
    private final Provider<ControllerLocationUseCase> locationRepositoryProvider;
    private final Provider<EzloHubRepository> controllerRepositoryProvider;

    public SetupLocationPresenterInjector(Provider<ControllerLocationUseCase> locationRepositoryProvider, Provider<EzloHubRepository> controllerRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.controllerRepositoryProvider = controllerRepositoryProvider;
    }

    @Override
    public void injectMembers(SetupLocationPresenter instance) {
        injectLocationRepository(instance, locationRepositoryProvider.get());
        injectControllerRepository(instance, controllerRepositoryProvider.get());
    }

    public static void injectLocationRepository(SetupLocationPresenter instance,
                                                ControllerLocationUseCase locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void injectControllerRepository(SetupLocationPresenter instance,
                                                  EzloHubRepository controllerRepository) {
        instance.controllerRepository = controllerRepository;
    }
}
