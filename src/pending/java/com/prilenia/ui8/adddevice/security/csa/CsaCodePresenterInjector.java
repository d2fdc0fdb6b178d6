package com.prilenia.ui8.adddevice.security.csa;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.prilenia.ui8.management.WizardManager;

/**
 * Sets the package-private field directly, which is why the field is not private.
 */
public final class CsaCodePresenterInjector implements MembersInjector<CsaCodePresenter> {
    private final Provider<WizardManager> wizardModelProvider;

    public CsaCodePresenterInjector(Provider<WizardManager> wizardModelProvider) {
        this.wizardModelProvider = wizardModelProvider;
    }

    @Override
    public void injectMembers(CsaCodePresenter instance) {
        injectWizardModel(instance, wizardModelProvider.get());
    }

  public static void injectWizardModel(CsaCodePresenter instance, WizardManager wizardModel) {
    instance.wizardModel = wizardModel;
  }
}
