/*
 * Dagger factory that builds a new EventSelectionViewModel on each get(), reading the Application
 * from its provider at that moment. create and newInstance are static helpers for the same
 * construction. Nothing is cached, so every get() returns a separate view model.
 */
package com.prilenia.uipro.scenes.editor.event;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventViewModelCreator
implements Factory<EventSelectionViewModel> {
    private final Provider<Application> applicationProvider;

    public EventViewModelCreator(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static EventViewModelCreator create(Provider<Application> provider) {
        return new EventViewModelCreator(provider);
    }

    public static EventSelectionViewModel newInstance(Application application) {
        return new EventSelectionViewModel(application);
    }

    @Override
    public EventSelectionViewModel get() {
        return EventViewModelCreator.newInstance(this.applicationProvider.get());
    }
}
