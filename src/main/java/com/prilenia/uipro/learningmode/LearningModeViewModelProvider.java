/*
 * Builds LearningModeViewModel instances for dependency injection. On every call, get asks both
 * providers for an Application and a WizardManager and passes them through newInstance to the
 * constructor. The static create wraps the constructor, and newInstance builds a ViewModel from
 * dependencies already resolved.
 */
package com.prilenia.uipro.learningmode;

import android.app.Application;

import com.prilenia.ui8.management.WizardManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LearningModeViewModelProvider
        implements Factory<LearningModeViewModel>
{
    private final Provider<Application> applicationProvider;
    private final Provider<WizardManager> wizardManagerProvider;

    public LearningModeViewModelProvider(final Provider<Application> applicationProvider, final Provider<WizardManager> wizardManagerProvider)
    {
        this.applicationProvider = applicationProvider;
        this.wizardManagerProvider = wizardManagerProvider;
    }

    public static LearningModeViewModelProvider create(Provider<Application> applicationProvider, Provider<WizardManager> wizardManagerProvider)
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
        // A new ViewModel is made on each call, and whether the WizardManager is shared between
        // them depends on its provider.
        return this.newInstance(this.applicationProvider.get(), this.wizardManagerProvider.get());
    }
}
