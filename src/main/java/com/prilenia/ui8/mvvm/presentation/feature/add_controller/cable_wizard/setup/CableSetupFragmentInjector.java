/*
 * Stores the given CableSetupViewModelProvider in the cable setup fragment's viewModelFactory
 * field during injection.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.cable_wizard.setup;

public final class CableSetupFragmentInjector {
  public static void injectViewModelProvider(CableSetupFragment instance,
      CableSetupViewModelProvider viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }
}
