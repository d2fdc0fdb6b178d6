/*
 * Sets the fragment's viewModelFactory field to a HouseModeViewModelLazy through the static
 * injectViewModel. injectMembers always throws, so the static setter is the only path here that
 * assigns the field.
 */
package com.prilenia.uipro.scenes.editor.action.housemode;

import dagger.MembersInjector;

public final class HouseModeActionFragmentMembersInjector implements MembersInjector<SceneHouseModeActionFragment> {
    @Override
    public void injectMembers(SceneHouseModeActionFragment instance) {
        throw new UnsupportedOperationException();
    }

    public static void injectViewModel(SceneHouseModeActionFragment instance,
            HouseModeViewModelLazy viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
