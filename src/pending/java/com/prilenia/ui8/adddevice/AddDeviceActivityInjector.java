package com.prilenia.ui8.adddevice;

import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the activity's wizard manager field, which onCreate needs before registering its listener.
 */
public final class AddDeviceActivityInjector implements MembersInjector<AddDeviceActivity> {
    private final Provider<WizardManager> wizardManagerProvider;

    public AddDeviceActivityInjector(Provider<WizardManager> wizardManagerProvider) {
        this.wizardManagerProvider = wizardManagerProvider;
    }

    @Override
    public void injectMembers(AddDeviceActivity instance) {
        injectComponent(instance, wizardManagerProvider.get());
    }

    public static void injectComponent(AddDeviceActivity addDeviceActivity, WizardManager wizardManager) {
        addDeviceActivity.component = wizardManager;
    }
}
