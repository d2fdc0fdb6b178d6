package com.prilenia.ui8.adddevice;

import com.prilenia.ui8.management.WizardManager;

import e.a_2;

/**
 * Sets the activity's wizard manager field, which onCreate needs before registering its listener.
 */
public final class AddDeviceActivityInjector implements a_2<AddDeviceActivity> {
    public static void injectComponent(AddDeviceActivity addDeviceActivity, WizardManager wizardManager) {
        addDeviceActivity.component = wizardManager;
    }
}
