/*
 * Static setters that fill the four public injected fields of ConnectionDoneViewModel: the
 * application, the resources, the AppRxSchedulers value held as controllerRepository, and the
 * ControllerManager held as selectUnitInteractor. getResources and getSelectUnitInteractor throw
 * until their setters have run. Each setter overwrites its field, so a second call replaces the
 * earlier value.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.wifi.wizard.connection_done;

import android.app.Application;
import android.content.res.Resources;

import com.prilenia.ui8.management.ControllerManager;
import com.lordemex.domain.util.AppRxSchedulers;

import dagger.MembersInjector;

public final class ConnectionDoneViewModel_MembersInjector {
    public static void injectApplication(ConnectionDoneViewModel instance, Application application) {
        instance.application = application;
    }

    public static void injectResources(ConnectionDoneViewModel instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectControllerRepository(ConnectionDoneViewModel instance, AppRxSchedulers controllerRepository) {
        instance.controllerRepository = controllerRepository;
    }

    public static void injectSelectUnitInteractor(ConnectionDoneViewModel instance, ControllerManager selectUnitInteractor) {
        instance.selectUnitInteractor = selectUnitInteractor;
    }
}
