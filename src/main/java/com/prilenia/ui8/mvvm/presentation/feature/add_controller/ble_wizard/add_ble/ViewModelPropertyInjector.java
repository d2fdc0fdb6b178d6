/*
 * Assigns the given factory to the fragment's viewModelFactory field, performing its member
 * injection.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

public final class ViewModelPropertyInjector {

    public static void injectViewModelProperty(AddBleFragment fragment, AddBleViewModelProperty property) {
        fragment.viewModelFactory = property;
    }
}
