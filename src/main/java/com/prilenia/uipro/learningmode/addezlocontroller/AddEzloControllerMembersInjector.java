/*
 * Assigns the given factory to the activity's viewModelFactory field, replacing whatever value the
 * field held before.
 */
package com.prilenia.uipro.learningmode.addezlocontroller;

import dagger.MembersInjector;

public final class AddEzloControllerMembersInjector
{
    public static void injectViewModelFactory(
            final AddEzloControllerActivity activity,
            final AddEzloControllerFactory factory) {
        activity.viewModelFactory = factory;
    }
}
