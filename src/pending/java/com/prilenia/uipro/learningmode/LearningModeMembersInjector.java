package com.prilenia.uipro.learningmode;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LearningModeMembersInjector
{
    private final Provider<LearningModeFactory> viewModelFactoryProvider;

    public LearningModeMembersInjector(Provider<LearningModeFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(LearningModeFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * A plain field assignment. The fragment must not use learningModeViewModelFactory before this
     * runs.
     */
    public static void injectViewModelFactory(
            final LearningModeFragment fragment,
            final LearningModeFactory factory) {
        fragment.learningModeViewModelFactory = factory;
    }

}
