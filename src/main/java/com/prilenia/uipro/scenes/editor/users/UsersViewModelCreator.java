/*
 * Dagger factory that builds a new UsersViewModel on each get(), reading the Application from its
 * provider at that moment. create and newInstance are static helpers for the same construction,
 * and nothing is cached between calls.
 */
package com.prilenia.uipro.scenes.editor.users;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersViewModelCreator
implements Factory<UsersViewModel> {
    private final Provider<Application> applicationProvider;

    public UsersViewModelCreator(Provider<Application> provider) {
        this.applicationProvider = provider;
    }

    public static UsersViewModelCreator create(Provider<Application> provider) {
        return new UsersViewModelCreator(provider);
    }

    public static UsersViewModel newInstance(Application application) {
        return new UsersViewModel(application);
    }

    @Override
    public UsersViewModel get() {
        return UsersViewModelCreator.newInstance(this.applicationProvider.get());
    }
}
