/*
 * Puts the given NewVirtualDeviceViewModelProvider into the activity's devicesViewModelFactory
 * field, so the activity can then obtain its view model through it.
 */
package com.prilenia.uipro.virtualdevices.newvirtualdevice;

import dagger.MembersInjector;

/**
 * An injector for {@link NewVirtualDeviceActivity}.
 */
public final class NewVirtualDeviceActivityMembersInjector {
    public static void injectViewModelProvider(NewVirtualDeviceActivity newVirtualDeviceActivity, NewVirtualDeviceViewModelProvider viewModelProvider) {
        newVirtualDeviceActivity.devicesViewModelFactory = viewModelProvider;
    }
}
