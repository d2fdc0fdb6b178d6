package com.prilenia.uipro.learningmode;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import e.b.c_2;

import h.a.a_2;

/**
 * Creates a new LearningModeViewModel on every get(), fetching the Application and WizardManager
 * from their providers each time.
 */
public final class LearningModeViewModelProvider
        implements c_2<LearningModeViewModel>
{
    private final a_2<Application> applicationProvider;
    private final a_2<WizardManager> wizardManagerProvider;

    public LearningModeViewModelProvider(final a_2<Application> applicationProvider, final a_2<WizardManager> wizardManagerProvider)
    {
        this.applicationProvider = applicationProvider;
        this.wizardManagerProvider = wizardManagerProvider;
    }

    public static LearningModeViewModelProvider create(a_2<Application> applicationProvider, a_2<WizardManager> wizardManagerProvider)
    {
        return new LearningModeViewModelProvider(applicationProvider, wizardManagerProvider);
    }

    public static LearningModeViewModel newInstance(Application application, WizardManager wizardManager)
    {
        return new LearningModeViewModel(application, wizardManager);
    }

    @Override
    public LearningModeViewModel get()
    {
        // The Application provider is queried first, then the WizardManager provider.
        return this.newInstance(this.applicationProvider.get(), this.wizardManagerProvider.get());
    }
}
