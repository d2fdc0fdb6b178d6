/*
 * Assigns a DeviceReadyViewModelFactory straight into the activity's viewModelFactory field, which
 * must be visible to this package.
 */
package com.prilenia.uipro.smartstart.finish;

import dagger.MembersInjector;

public final class DeviceReadyActivity_MembersInjector {
    public static void injectViewModelFactory(DeviceReadyActivity instance, DeviceReadyViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
