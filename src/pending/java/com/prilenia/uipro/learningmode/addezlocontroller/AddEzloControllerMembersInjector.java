package com.prilenia.uipro.learningmode.addezlocontroller;

import e.a_2;

public final class AddEzloControllerMembersInjector
        implements a_2<AddEzloControllerActivity>
{
    /**
     * Direct field write. The activity's viewModelFactory stays unset until this is called.
     */
    public static void injectViewModelFactory(
            final AddEzloControllerActivity activity,
            final AddEzloControllerFactory factory) {
        activity.viewModelFactory = factory;
    }
}
