/*
 * Assigns a WizardManager to the presenter's wizardApi field, setting that dependency after the
 * presenter has been constructed.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WizardParentPresenterMembersInjector {

    public static void injectPresenterDependency(WizardParentPresenter injectInstance, WizardManager wizardApi){
        injectInstance.wizardApi = wizardApi;
    }

}
