package com.prilenia.uipro.learningmode.addcontroller;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddControllerMembersInjector
{
    private final Provider<AddControllerFactory> viewModelFactoryProvider;

    public AddControllerMembersInjector(Provider<AddControllerFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(AddControllerActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Sets the activity's factory field, which must happen before the activity asks it for a view
     * model.
     */
    public static void injectViewModelFactory(final AddControllerActivity activity, final AddControllerFactory factory)
    {
        activity.viewModelFactory = factory;
    }
}
