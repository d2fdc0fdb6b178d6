/*
 * Static setters that write injected dependencies straight into the presenter's fields. The names
 * do not always match the field: injectRepository fills controllerRepository, injectSettings fills
 * schedulers, injectResources fills resources, and injectCommands fills dataRepository.
 */
package com.prilenia.ui8.controllers.select;

import android.content.res.Resources;

import com.prilenia.ui8.management.ControllerManager;
import com.prilenia.ui8.management.DisconnectUnitUseCase;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;

public final class SelectControllerPresenter_MembersInjector {
    public static void injectRepository(SelectControllerPresenter instance, ControllerManager controllerManager) {
        instance.controllerRepository = controllerManager;
    }

    public static void injectSettings(SelectControllerPresenter instance, AppRxSchedulers appSchedulers) {
        instance.schedulers = appSchedulers;
    }

    public static void injectResources(SelectControllerPresenter instance, Resources appResources) {
        instance.resources = appResources;
    }

    public static void injectCommands(SelectControllerPresenter instance, DisconnectUnitUseCase useCase) {
        instance.dataRepository = useCase;
    }
}
