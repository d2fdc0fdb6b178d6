package com.prilenia.uipro.learningmode.connectionsecurity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConnectionSecurityMembersInjector
{
    private final Provider<ConnectionSecurityFactory> viewModelFactoryProvider;

    public ConnectionSecurityMembersInjector(Provider<ConnectionSecurityFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ConnectionSecurityActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Assigns the activity's factory field. It must run before the activity obtains its view
     * model.
     */
    public static void injectViewModelFactory(
            final ConnectionSecurityActivity activity,
            final ConnectionSecurityFactory factory) {
        activity.viewModelFactory = factory;
    }

}
