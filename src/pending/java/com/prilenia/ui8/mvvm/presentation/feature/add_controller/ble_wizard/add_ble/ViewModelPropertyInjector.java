package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import e.a_2;

/**
 * Sets the factory field directly, so the fragment must not read viewModelFactory before
 * injection.
 */
public final class ViewModelPropertyInjector implements a_2<AddBleFragment> {

    public static void injectViewModelProperty(AddBleFragment fragment, AddBleViewModelProperty property) {
        fragment.viewModelFactory = property;
    }
}
