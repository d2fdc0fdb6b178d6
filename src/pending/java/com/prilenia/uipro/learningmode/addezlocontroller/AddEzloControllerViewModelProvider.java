package com.prilenia.uipro.learningmode.addezlocontroller;

import android.app.Application;

import e.b.c_2;

import h.a.a_2;

/**
 * Needs only the Application. Each get() returns a new AddEzloControllerViewModel.
 */
public final class AddEzloControllerViewModelProvider
        implements c_2<AddEzloControllerViewModel>
{
    private final a_2<Application> applicationProvider;

    public AddEzloControllerViewModelProvider(final a_2<Application> applicationProvider)
    {
        this.applicationProvider = applicationProvider;
    }

    public static AddEzloControllerViewModelProvider create(a_2<Application> applicationProvider)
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
