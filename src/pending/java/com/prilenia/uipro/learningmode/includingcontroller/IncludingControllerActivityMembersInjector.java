package com.prilenia.uipro.learningmode.includingcontroller;

import e.a_2;

public final class IncludingControllerActivityMembersInjector implements a_2<IncludingControllerActivity> {

    /**
     * Sets the factory directly on the field, so viewModelFactory must stay reachable from this
     * package.
     */
    public static void injectViewModel(IncludingControllerActivity instance, IncludingControllerViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
