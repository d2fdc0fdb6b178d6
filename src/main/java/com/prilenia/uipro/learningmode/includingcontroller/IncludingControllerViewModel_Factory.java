/*
 * Creates IncludingControllerViewModel from an application provider and a wizard manager provider.
 * get asks both providers each time, so every call builds a new view model. create wraps providers
 * in a new factory, while newInstance takes ready values and skips the providers entirely.
 */
package com.prilenia.uipro.learningmode.includingcontroller;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncludingControllerViewModel_Factory implements Factory<IncludingControllerViewModel> {

    private final Provider<Application> applicationProvider;
    private final Provider<WizardManager> interactorProvider;

    public IncludingControllerViewModel_Factory(Provider<Application> applicationProvider, Provider<WizardManager> interactorProvider) {
        this.applicationProvider = applicationProvider;
        this.interactorProvider = interactorProvider;
    }

    public static IncludingControllerViewModel_Factory create(Provider<Application> applicationProvider, Provider<WizardManager> interactorProvider) {
        return new IncludingControllerViewModel_Factory(applicationProvider, interactorProvider);
    }

    public static IncludingControllerViewModel newInstance(Application application, WizardManager wizardInteractor) {
        return new IncludingControllerViewModel(application, wizardInteractor);
    }

    @Override
    public IncludingControllerViewModel get() {
        // The application is fetched before the wizard manager, matching the view model
        // constructor's parameter order.
        return newInstance(this.applicationProvider.get(), this.interactorProvider.get());
    }
}
