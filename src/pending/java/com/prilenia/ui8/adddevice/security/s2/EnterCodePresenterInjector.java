package com.prilenia.ui8.adddevice.security.s2;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.prilenia.ui8.management.WizardManager;

/**
 * Writes the package-private field that onStart2 fills through the injector.
 */
public final class EnterCodePresenterInjector implements MembersInjector<EnterCodePresenter> {
    private final Provider<WizardManager> wizardModelProvider;

    public EnterCodePresenterInjector(Provider<WizardManager> wizardModelProvider) {
        this.wizardModelProvider = wizardModelProvider;
    }

    @Override
    public void injectMembers(EnterCodePresenter instance) {
        injectWizardModel(instance, wizardModelProvider.get());
    }

  public static void injectWizardModel(EnterCodePresenter instance, WizardManager wizardModel) {
    instance.wizardModel = wizardModel;
  }
}
