package com.prilenia.uipro.learningmode.dskcode;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DskCodeActivityMembersInjector implements MembersInjector<DskCodeActivity> {
    private final Provider<DskCodeViewModelFactory> viewModelProvider;

    public DskCodeActivityMembersInjector(Provider<DskCodeViewModelFactory> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(DskCodeActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }


    /**
     * Sets the factory directly on the field, so viewModelFactory must not be private.
     */
    public static void injectViewModel(DskCodeActivity instance, DskCodeViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
