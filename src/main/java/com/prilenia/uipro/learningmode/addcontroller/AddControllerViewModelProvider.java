/*
 * Builds AddControllerViewModel instances for dependency injection. On every call, get pulls a
 * fresh Application and WizardManager from the two providers and hands them to newInstance, which
 * calls the constructor directly. The static create is a shortcut for building this provider from
 * its two dependency providers.
 */
package com.prilenia.uipro.learningmode.addcontroller;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddControllerViewModelProvider
        implements Factory<AddControllerViewModel>
{
    private final Provider<Application> applicationProvider;
    private final Provider<WizardManager> wizardManagerProvider;

    public AddControllerViewModelProvider(final Provider<Application> applicationProvider, final Provider<WizardManager> wizardManagerProvider)
    {
        this.applicationProvider = applicationProvider;
        this.wizardManagerProvider = wizardManagerProvider;
    }

    public static AddControllerViewModelProvider create(Provider<Application> applicationProvider, Provider<WizardManager> wizardManagerProvider)
    {
        return new AddControllerViewModelProvider(applicationProvider, wizardManagerProvider);
    }

    public static AddControllerViewModel newInstance(Application application, WizardManager wizardManager)
    {
        return new AddControllerViewModel(application, wizardManager);
    }

    @Override
    public AddControllerViewModel get()
    {
        // Nothing is cached, so each call returns a distinct ViewModel built from whatever the
        // providers return at that moment.
        return this.newInstance(this.applicationProvider.get(), this.wizardManagerProvider.get());
    }
}
