package com.prilenia.uipro.scenes.editor.devices;

import e.a_2;

public final class SceneDeviceSelectionFragment_MembersInjector implements a_2<SceneDeviceSelectionFragment> {
    /**
     * Sets the factory field directly, so it must run before the fragment first asks for its view
     * model.
     */
    public static void injectViewModelFactory(SceneDeviceSelectionFragment sceneDeviceSelectionFragment, SceneDeviceSelectionViewModelLazy sceneDeviceSelectionViewModelLazy) {
        sceneDeviceSelectionFragment.viewModelFactory = sceneDeviceSelectionViewModelLazy;
    }
}
