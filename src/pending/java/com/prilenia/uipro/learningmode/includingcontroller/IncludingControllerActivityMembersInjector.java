package com.prilenia.uipro.learningmode.includingcontroller;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class IncludingControllerActivityMembersInjector implements MembersInjector<IncludingControllerActivity> {
    private final Provider<IncludingControllerViewModelFactory> viewModelProvider;

    public IncludingControllerActivityMembersInjector(Provider<IncludingControllerViewModelFactory> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(IncludingControllerActivity instance) {
        injectViewModel(instance, viewModelProvider.get());
    }


    /**
     * Sets the factory directly on the field, so viewModelFactory must stay reachable from this
     * package.
     */
    public static void injectViewModel(IncludingControllerActivity instance, IncludingControllerViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
