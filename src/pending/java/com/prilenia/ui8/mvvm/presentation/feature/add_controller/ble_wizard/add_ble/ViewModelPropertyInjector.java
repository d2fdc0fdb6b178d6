package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import dagger.MembersInjector;

/**
 * Sets the factory field directly, so the fragment must not read viewModelFactory before
 * injection.
 */
public final class ViewModelPropertyInjector implements MembersInjector<AddBleFragment> {

    public static void injectViewModelProperty(AddBleFragment fragment, AddBleViewModelProperty property) {
        fragment.viewModelFactory = property;
    }
}
