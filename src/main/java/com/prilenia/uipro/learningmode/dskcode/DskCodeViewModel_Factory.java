/*
 * Builds DskCodeViewModel from two providers, asking them for an application and a wizard manager
 * on every get call, so each call yields a new view model. The static create helper wraps
 * providers in a new factory, while newInstance takes ready values and skips the providers
 * entirely.
 */
package com.prilenia.uipro.learningmode.dskcode;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DskCodeViewModel_Factory implements Factory<DskCodeViewModel> {

    private final Provider<Application> applicationProvider;
    private final Provider<WizardManager> interactorProvider;

    public DskCodeViewModel_Factory(Provider<Application> applicationProvider, Provider<WizardManager> interactorProvider) {
        this.applicationProvider = applicationProvider;
        this.interactorProvider = interactorProvider;
    }

    public static DskCodeViewModel_Factory create(Provider<Application> applicationProvider, Provider<WizardManager> interactorProvider) {
        return new DskCodeViewModel_Factory(applicationProvider, interactorProvider);
    }

    public static DskCodeViewModel newInstance(Application application, WizardManager wizardInteractor) {
        return new DskCodeViewModel(application, wizardInteractor);
    }

    @Override
    public DskCodeViewModel get() {
        // The application is fetched before the wizard manager, matching the view model
        // constructor's parameter order.
        return newInstance(this.applicationProvider.get(), this.interactorProvider.get());
    }
}
