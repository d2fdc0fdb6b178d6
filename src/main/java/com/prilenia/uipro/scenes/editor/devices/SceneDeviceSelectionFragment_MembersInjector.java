/*
 * Writes a SceneDeviceSelectionViewModelLazy into the fragment's viewModelFactory field, the one
 * injection step this class performs for a SceneDeviceSelectionFragment.
 */
package com.prilenia.uipro.scenes.editor.devices;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneDeviceSelectionFragment_MembersInjector {
    public static void injectViewModelFactory(SceneDeviceSelectionFragment sceneDeviceSelectionFragment, SceneDeviceSelectionViewModelLazy sceneDeviceSelectionViewModelLazy) {
        sceneDeviceSelectionFragment.viewModelFactory = sceneDeviceSelectionViewModelLazy;
    }
}
