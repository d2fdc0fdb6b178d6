package com.prilenia.ui8.adddevice.security.s2;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.prilenia.ui8.management.WizardManager;

/**
 * Writes the package-private field that onViewResumed fills through the injector.
 */
public final class EnterCodePresenterInjector {
  public static void injectWizardModel(EnterCodePresenter instance, WizardManager wizardModel) {
    instance.wizardModel = wizardModel;
  }
}
