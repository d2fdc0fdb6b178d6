/*
 * Assigns the given connection security factory to the activity's viewModelFactory field,
 * replacing any earlier value held there.
 */
package com.prilenia.uipro.learningmode.connectionsecurity;

import dagger.MembersInjector;

public final class ConnectionSecurityMembersInjector
{
    public static void injectViewModelFactory(
            final ConnectionSecurityActivity activity,
            final ConnectionSecurityFactory factory) {
        activity.viewModelFactory = factory;
    }

}
