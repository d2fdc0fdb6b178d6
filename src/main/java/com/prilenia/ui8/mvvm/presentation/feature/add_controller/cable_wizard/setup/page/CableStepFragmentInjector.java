/*
 * Stores the given CableWizardTypeViewModelProvider in a cable setup page fragment's
 * viewModelFactory field during injection.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup.page;

public final class CableStepFragmentInjector {
  public static void injectViewModelProvider(CableSetupPageFragment instance,
      CableWizardTypeViewModelProvider viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }
}
