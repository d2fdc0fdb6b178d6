/*
 * Creates AddVirtualDeviceViewModel for a ViewModelProvider, passing in the application instance
 * held by HomeAutomationApplication. A request for any other class throws
 * IllegalArgumentException.
 */
package com.prilenia.uipro.virtualdevices.addvirtualdevices;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

public final class AddVirtualDeviceViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom also accepts a supertype such as ViewModel itself, since the new
        // instance satisfies it too.
        if(modelClass.isAssignableFrom(AddVirtualDeviceViewModel.class)) {
            return (T) new AddVirtualDeviceViewModel(HomeAutomationApplication.Companion.getInstance());
        }
        throw new IllegalArgumentException("AddVirtualDeviceViewModel not found");
    }
}
