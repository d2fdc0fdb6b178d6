package com.prilenia.uipro.learningmode.connectionsecurity;

import e.a_2;

public final class ConnectionSecurityMembersInjector
        implements a_2<ConnectionSecurityActivity>
{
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
