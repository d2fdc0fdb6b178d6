/*
 * Builds the ViewModel from an Application alone for dependency injection. On every call, get asks
 * the single provider for the Application and passes it through newInstance to the constructor, so
 * each call returns a new instance. The static create is a shortcut for this class's constructor.
 */
package com.prilenia.uipro.learningmode.addezlocontroller;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEzloControllerViewModelProvider
        implements Factory<AddEzloControllerViewModel>
{
    private final Provider<Application> applicationProvider;

    public AddEzloControllerViewModelProvider(final Provider<Application> applicationProvider)
    {
        this.applicationProvider = applicationProvider;
    }

    public static AddEzloControllerViewModelProvider create(Provider<Application> applicationProvider)
    {
        return new AddEzloControllerViewModelProvider(applicationProvider);
    }

    public static AddEzloControllerViewModel newInstance(Application application)
    {
        return new AddEzloControllerViewModel(application);
    }

    @Override
    public AddEzloControllerViewModel get()
    {
        return this.newInstance(this.applicationProvider.get());
    }
}
