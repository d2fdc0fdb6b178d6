/*
 * Creates DeviceSetupViewModel for a ViewModelProvider from the application instance held by
 * HomeAutomationApplication. Any class it cannot satisfy is rejected with
 * IllegalArgumentException.
 */
package com.prilenia.uipro.virtualdevices.devicesetup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

import org.jetbrains.annotations.NotNull;

public final class DeviceSetupViewModelFactory implements ViewModelProvider.Factory {
    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // The check also passes for supertypes such as ViewModel, because the instance it creates
        // is assignable to them.
        if(modelClass.isAssignableFrom(DeviceSetupViewModel.class)) {
            return (T) new DeviceSetupViewModel(HomeAutomationApplication.Companion.getInstance());
        }
        throw new IllegalArgumentException("VirtualDeviceSetupViewModel not found");
    }
}
