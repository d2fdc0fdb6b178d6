/*
 * Assigns the given factory to the fragment's learningModeViewModelFactory field, replacing any
 * value already there.
 */
package com.prilenia.uipro.learningmode;

import dagger.MembersInjector;

public final class LearningModeMembersInjector
{
    public static void injectViewModelFactory(
            final LearningModeFragment fragment,
            final LearningModeFactory factory) {
        fragment.learningModeViewModelFactory = factory;
    }

}
