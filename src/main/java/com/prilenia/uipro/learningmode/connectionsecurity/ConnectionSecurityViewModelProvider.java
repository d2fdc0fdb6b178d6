/*
 * Builds ConnectionSecurityViewModel instances for dependency injection. On every call, get asks
 * the two providers for an Application and a WizardManager and passes them through newInstance to
 * the constructor. The static create wraps the constructor, and newInstance serves callers that
 * already hold both dependencies.
 */
package com.prilenia.uipro.learningmode.connectionsecurity;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionSecurityViewModelProvider
        implements Factory<ConnectionSecurityViewModel>
{
    private final Provider<Application> applicationProvider;
    private final Provider<WizardManager> wizardManagerProvider;

    public ConnectionSecurityViewModelProvider(final Provider<Application> applicationProvider, final Provider<WizardManager> wizardManagerProvider)
    {
        this.applicationProvider = applicationProvider;
        this.wizardManagerProvider = wizardManagerProvider;
    }

    public static ConnectionSecurityViewModelProvider create(Provider<Application> applicationProvider, Provider<WizardManager> wizardManagerProvider)
    {
        return new ConnectionSecurityViewModelProvider(applicationProvider, wizardManagerProvider);
    }

    public static ConnectionSecurityViewModel newInstance(Application application, WizardManager wizardManager)
    {
        return new ConnectionSecurityViewModel(application, wizardManager);
    }

    @Override
    public ConnectionSecurityViewModel get()
    {
        // Each call makes a new ViewModel, and sharing of the WizardManager across instances
        // depends entirely on how its provider is scoped.
        return this.newInstance(this.applicationProvider.get(), this.wizardManagerProvider.get());
    }
}
