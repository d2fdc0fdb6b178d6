/*
 * Copies the given WizardManager into the presenter's cameraStatusSource field, which
 * onViewResumed uses to register device-added listening.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template7;

import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Template7PresenterMembersInjector {
    public static void injectNavigator(Template7Presenter instance, WizardManager wizardManager) {
        instance.cameraStatusSource = wizardManager;
    }
}
