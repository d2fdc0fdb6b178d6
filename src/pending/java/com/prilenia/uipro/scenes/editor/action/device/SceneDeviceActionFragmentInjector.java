package com.prilenia.uipro.scenes.editor.action.device;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view model factory by plain field assignment, with no null check.
 */
public final class SceneDeviceActionFragmentInjector implements MembersInjector<SceneDeviceActionFragment> {
    private final Provider<DeviceActionViewModelFactory> viewModelFactoryProvider;

    public SceneDeviceActionFragmentInjector(Provider<DeviceActionViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(SceneDeviceActionFragment instance) {
        injectMembers(instance, viewModelFactoryProvider.get());
    }

    public static void injectMembers(SceneDeviceActionFragment instance, DeviceActionViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
