/*
 * Assigns the given WizardManager to the presenter's package-private field, which must be set
 * before onViewResumed registers its listener.
 */
package com.prilenia.ui8.adddevice.security.csa;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.prilenia.ui8.management.WizardManager;

public final class CsaCodePresenterInjector {
  public static void injectWizardModel(CsaCodePresenter instance, WizardManager wizardModel) {
    instance.wizardModel = wizardModel;
  }
}
