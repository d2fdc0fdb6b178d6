/*
 * Writes the given view model factory straight into the activity's viewModelFactory field.
 */
package com.prilenia.uipro.learningmode.dskcode;

import dagger.MembersInjector;

public final class DskCodeActivityMembersInjector {

    public static void injectViewModel(DskCodeActivity instance, DskCodeViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
