/*
 * A static injector that stores a ViewModelDelegate in the given fragment's viewModelFactory
 * field.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type;

import dagger.MembersInjector;

public final class ControllerSetupTypeFragment_MembersInjector {
    public static void injectViewModelDelegate(ControllerSetupTypeFragment instance, ViewModelDelegate viewModelDelegate) {
        instance.viewModelFactory = viewModelDelegate;
    }
}
