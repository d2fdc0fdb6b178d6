/*
 * A factory for SetupTypeViewModel. get fetches an Application from the provider on every call and
 * passes it to the constructor, so each call returns a new view model. create and newInstance
 * offer the same two steps as static calls.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SetupTypeViewModel_Factory implements Factory<SetupTypeViewModel> {
    private final Provider<Application> applicationProvider;

    public SetupTypeViewModel_Factory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static SetupTypeViewModel_Factory create(Provider<Application> applicationProvider) {

        return new SetupTypeViewModel_Factory(applicationProvider);
    }

    public static SetupTypeViewModel newInstance(Application application) {
        return new SetupTypeViewModel(application);
    }

    @Override
    public SetupTypeViewModel get() {
        return newInstance(applicationProvider.get());
    }
}
