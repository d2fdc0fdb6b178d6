package com.prilenia.uipro.learningmode.addcontroller;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import e.b.c_2;

import h.a.a_2;

/**
 * Each get() builds a new AddControllerViewModel, pulling the Application and WizardManager again
 * from their providers.
 */
public final class AddControllerViewModelProvider
        implements c_2<AddControllerViewModel>
{
    private final a_2<Application> applicationProvider;
    private final a_2<WizardManager> wizardManagerProvider;

    public AddControllerViewModelProvider(final a_2<Application> applicationProvider, final a_2<WizardManager> wizardManagerProvider)
    {
        this.applicationProvider = applicationProvider;
        this.wizardManagerProvider = wizardManagerProvider;
    }

    public static AddControllerViewModelProvider create(a_2<Application> applicationProvider, a_2<WizardManager> wizardManagerProvider)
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
        // The Application is fetched before the WizardManager.
        return this.newInstance(this.applicationProvider.get(), this.wizardManagerProvider.get());
    }
}
