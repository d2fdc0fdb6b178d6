/*
 * Static helper that assigns the given view-model factory to the activity's viewModelFactory
 * field, which must therefore be visible within this package.
 */
package com.prilenia.ui8.addcontroller.nocontrolleradded;

import dagger.MembersInjector;

public final class NoControllerAddedActivity_MembersInjector {

    public static void injectViewModelFactory(NoControllerAddedActivity instance,
            NoControllerAddedViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
