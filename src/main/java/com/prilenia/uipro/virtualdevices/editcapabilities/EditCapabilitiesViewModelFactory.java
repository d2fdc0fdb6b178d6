/*
 * Builds EditCapabilitiesViewModel for a ViewModelProvider, passing the application instance, and
 * throws IllegalArgumentException for any class it cannot be assigned to.
 */
package com.prilenia.uipro.virtualdevices.editcapabilities;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

public final class EditCapabilitiesViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(EditCapabilitiesViewModel.class)) {
            return (T) new EditCapabilitiesViewModel(HomeAutomationApplication.Companion.getInstance());
        }
        throw new IllegalArgumentException("EditCapabilitiesViewModel not found");
    }
}
