/*
 * Hands a SceneDetailViewModelProvider to a SceneSelectionDialog by storing it in the dialog's
 * viewModelFactory field.
 */
package com.prilenia.uipro.dashboard.sections.scenes.controls;

import dagger.MembersInjector;

public final class SceneDetailMembersInjector {
    public static void injectViewModel(SceneSelectionDialog instance,
                                       SceneDetailViewModelProvider viewModelProvider) {
        instance.viewModelFactory = viewModelProvider;
    }
}
