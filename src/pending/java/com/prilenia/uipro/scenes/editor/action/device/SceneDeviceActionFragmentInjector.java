package com.prilenia.uipro.scenes.editor.action.device;

import e.a_2;

/**
 * Injects the view model factory by plain field assignment, with no null check.
 */
public final class SceneDeviceActionFragmentInjector implements a_2<SceneDeviceActionFragment> {
    public static void injectMembers(SceneDeviceActionFragment instance, DeviceActionViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
