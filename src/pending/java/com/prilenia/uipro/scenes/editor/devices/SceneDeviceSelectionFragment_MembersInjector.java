package com.prilenia.uipro.scenes.editor.devices;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneDeviceSelectionFragment_MembersInjector implements MembersInjector<SceneDeviceSelectionFragment> {
    private final Provider<SceneDeviceSelectionViewModelLazy> sceneDeviceSelectionViewModelLazyProvider;

    public SceneDeviceSelectionFragment_MembersInjector(Provider<SceneDeviceSelectionViewModelLazy> sceneDeviceSelectionViewModelLazyProvider) {
        this.sceneDeviceSelectionViewModelLazyProvider = sceneDeviceSelectionViewModelLazyProvider;
    }

    @Override
    public void injectMembers(SceneDeviceSelectionFragment instance) {
        injectViewModelFactory(instance, sceneDeviceSelectionViewModelLazyProvider.get());
    }

    /**
     * Sets the factory field directly, so it must run before the fragment first asks for its view
     * model.
     */
    public static void injectViewModelFactory(SceneDeviceSelectionFragment sceneDeviceSelectionFragment, SceneDeviceSelectionViewModelLazy sceneDeviceSelectionViewModelLazy) {
        sceneDeviceSelectionFragment.viewModelFactory = sceneDeviceSelectionViewModelLazy;
    }
}
