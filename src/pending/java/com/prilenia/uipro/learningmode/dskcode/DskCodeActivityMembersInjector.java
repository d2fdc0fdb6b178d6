package com.prilenia.uipro.learningmode.dskcode;

import e.a_2;

public final class DskCodeActivityMembersInjector implements a_2<DskCodeActivity> {

    /**
     * Sets the factory directly on the field, so viewModelFactory must not be private.
     */
    public static void injectViewModel(DskCodeActivity instance, DskCodeViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
