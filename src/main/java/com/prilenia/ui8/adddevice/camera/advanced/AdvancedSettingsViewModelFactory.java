/*
 * Dagger factory that builds a new DetectUrlViewModel on each get(). It takes an Application, a
 * WizardManager and a BroadcastManager from the three providers it was given and passes them to
 * the view model's constructor. create only wraps the providers. newInstance builds from values
 * the caller already holds.
 */
package com.prilenia.ui8.adddevice.camera.advanced;

import android.app.Application;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedSettingsViewModelFactory implements Factory<DetectUrlViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<WizardManager> wizardInteractorProvider;

    private final Provider<BroadcastManager> broadcastAppProvider;

    public AdvancedSettingsViewModelFactory(Provider<Application> applicationProvider,
                                            Provider<WizardManager> wizardInteractorProvider,
                                            Provider<BroadcastManager> broadcastAppProvider) {
        this.applicationProvider = applicationProvider;
        this.wizardInteractorProvider = wizardInteractorProvider;
        this.broadcastAppProvider = broadcastAppProvider;
    }

    @Override
    public DetectUrlViewModel get() {
        // Each call asks every provider again, so the providers decide whether dependencies are
        // shared or fresh. The view model itself is never cached here.
        return newInstance(applicationProvider.get(), wizardInteractorProvider.get(), broadcastAppProvider.get());
    }

    public static AdvancedSettingsViewModelFactory create(Provider<Application> applicationProvider,
                                                          Provider<WizardManager> wizardInteractorProvider,
                                                          Provider<BroadcastManager> broadcastAppProvider) {
        return new AdvancedSettingsViewModelFactory(applicationProvider, wizardInteractorProvider, broadcastAppProvider);
    }

    /**
     * get() routes through this too, so both construction paths stay identical.
     */
    public static DetectUrlViewModel newInstance(Application application, WizardManager wizardInteractor, BroadcastManager broadcastApp) {
        return new DetectUrlViewModel(application, wizardInteractor, broadcastApp);
    }
}
