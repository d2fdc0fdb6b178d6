/*
 * Assigns the given factory to the activity's viewModelFactory field, overwriting any earlier
 * assignment.
 */
package com.prilenia.uipro.learningmode.addcontroller;

import dagger.MembersInjector;

public final class AddControllerMembersInjector
{
    public static void injectViewModelFactory(final AddControllerActivity activity, final AddControllerFactory factory)
    {
        activity.viewModelFactory = factory;
    }
}
