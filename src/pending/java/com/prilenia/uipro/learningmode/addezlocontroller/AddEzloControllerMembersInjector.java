package com.prilenia.uipro.learningmode.addezlocontroller;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddEzloControllerMembersInjector
{
    private final Provider<AddEzloControllerFactory> viewModelFactoryProvider;

    public AddEzloControllerMembersInjector(Provider<AddEzloControllerFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(AddEzloControllerActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Direct field write. The activity's viewModelFactory stays unset until this is called.
     */
    public static void injectViewModelFactory(
            final AddEzloControllerActivity activity,
            final AddEzloControllerFactory factory) {
        activity.viewModelFactory = factory;
    }
}
