/*
 * Static setters that assign the presenter's two package-private @Inject fields, one per
 * dependency. Those fields hold null until injection, so the presenter has to be injected before
 * either repository is used.
 */
package com.prilenia.ui8.register.account.location.setup;

import com.prilenia.ui8.controller.requests.EzloHubRepository;
import com.prilenia.ui8.management.ControllerLocationUseCase;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SetupLocationPresenterInjector {
    public static void injectLocationRepository(SetupLocationPresenter instance,
                                                ControllerLocationUseCase locationRepository) {
        instance.locationRepository = locationRepository;
    }

    public static void injectControllerRepository(SetupLocationPresenter instance,
                                                  EzloHubRepository controllerRepository) {
        instance.controllerRepository = controllerRepository;
    }
}
