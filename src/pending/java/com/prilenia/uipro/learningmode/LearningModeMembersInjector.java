package com.prilenia.uipro.learningmode;

import e.a_2;

public final class LearningModeMembersInjector
        implements a_2<LearningModeFragment>
{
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
