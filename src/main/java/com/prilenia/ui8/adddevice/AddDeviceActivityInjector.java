/*
 * Assigns the wizard manager to the activity's package-private component field, which onCreate
 * uses to register the device-added listener.
 */
package com.prilenia.ui8.adddevice;

import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddDeviceActivityInjector {
    public static void injectComponent(AddDeviceActivity addDeviceActivity, WizardManager wizardManager) {
        addDeviceActivity.component = wizardManager;
    }
}
