/*
 * Assigns the given DeviceActionViewModelFactory directly to the fragment's viewModelFactory
 * field, replacing any previous value.
 */
package com.prilenia.uipro.scenes.editor.action.device;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SceneDeviceActionFragmentInjector {
    public static void injectMembers(SceneDeviceActionFragment instance, DeviceActionViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
