/*
 * Static setters that write a controller holder and resources into the presenter's public fields.
 * getControllerHolder throws until injectControllerHolder has run, and each call overwrites the
 * earlier value.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.conection_selection;

import android.content.res.Resources;

import com.prilenia.ui8.mvvm.presentation.feature.add_controller.ControllerHolder;

import dagger.MembersInjector;

public final class ConnectionSelectionPresenter_MembersInjector {
    public static void injectControllerHolder(ConnectionSelectionPresenter instance, ControllerHolder controllerHolder) {
        instance.controllerHolder = controllerHolder;
    }

    public static void injectResources(ConnectionSelectionPresenter instance, Resources resources) {
        instance.resources = resources;
    }
}
