/*
 * Writes the given IncludingControllerViewModelFactory straight into the activity's
 * viewModelFactory field, without a null check.
 */
package com.prilenia.uipro.learningmode.includingcontroller;

import dagger.MembersInjector;

public final class IncludingControllerActivityMembersInjector {

    public static void injectViewModel(IncludingControllerActivity instance, IncludingControllerViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
