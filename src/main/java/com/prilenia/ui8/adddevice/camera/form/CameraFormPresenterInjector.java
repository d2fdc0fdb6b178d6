/*
 * Static setters that place a BroadcastManager and a WizardManager into a CameraFormPresenter's
 * public fields. These are the same fields onViewResumed fills through the dependency injector.
 */
package com.prilenia.ui8.adddevice.camera.form;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CameraFormPresenterInjector {

    public static void setBroadcastApp(CameraFormPresenter presenter, BroadcastManager broadcastApp) {
        presenter.broadcastApp = broadcastApp;
    }

    public static void setWizardInteractor(CameraFormPresenter presenter, WizardManager wizardInteractor) {
        presenter.wizardInteractor = wizardInteractor;
    }
}
