/*
 * Injection hook that stores the given view model provider in the setup-type fragment's
 * viewModelFactory field.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.ble_connection_selection;

public final class BleControllerSetupTypeFragmentInjector {
  public static void injectViewModelProvider(BleControllerSetupTypeFragment instance,
      BleConnectionSelectionViewModelProvider viewModelProvider) {
    instance.viewModelFactory = viewModelProvider;
  }
}
