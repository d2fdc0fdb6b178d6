package com.prilenia.ui8.adddevice.wizard.parent;

import com.prilenia.ui8.management.WizardManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WizardParentPresenterMembersInjector implements MembersInjector<WizardParentPresenter> {
    private final Provider<WizardManager> wizardApiProvider;

    public WizardParentPresenterMembersInjector(Provider<WizardManager> wizardApiProvider) {
        this.wizardApiProvider = wizardApiProvider;
    }

    @Override
    public void injectMembers(WizardParentPresenter instance) {
        injectPresenterDependency(instance, wizardApiProvider.get());
    }


    /**
     * Sets the presenter's WizardManager field; it must run before the presenter uses wizardApi.
     */
    public static void injectPresenterDependency(WizardParentPresenter injectInstance, WizardManager wizardApi){
        injectInstance.wizardApi = wizardApi;
    }

}
