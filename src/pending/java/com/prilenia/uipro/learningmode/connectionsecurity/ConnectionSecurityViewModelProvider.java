package com.prilenia.uipro.learningmode.connectionsecurity;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import e.b.c_2;

import h.a.a_2;

/**
 * Each get() builds a new ConnectionSecurityViewModel from freshly provided Application and
 * WizardManager values.
 */
public final class ConnectionSecurityViewModelProvider
        implements c_2<ConnectionSecurityViewModel>
{
    private final a_2<Application> applicationProvider;
    private final a_2<WizardManager> wizardManagerProvider;

    public ConnectionSecurityViewModelProvider(final a_2<Application> applicationProvider, final a_2<WizardManager> wizardManagerProvider)
    {
        this.applicationProvider = applicationProvider;
        this.wizardManagerProvider = wizardManagerProvider;
    }

    public static ConnectionSecurityViewModelProvider create(a_2<Application> applicationProvider, a_2<WizardManager> wizardManagerProvider)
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
        // The Application provider runs before the WizardManager provider.
        return this.newInstance(this.applicationProvider.get(), this.wizardManagerProvider.get());
    }
}
