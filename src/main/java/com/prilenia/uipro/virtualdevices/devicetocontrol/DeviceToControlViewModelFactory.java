/*
 * Supplies the app-wide AssistantViewModel to a ViewModelProvider, built with the application
 * instance, and throws IllegalArgumentException when asked for any class that AssistantViewModel
 * cannot be assigned to.
 */
package com.prilenia.uipro.virtualdevices.devicetocontrol;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

public final class DeviceToControlViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(AssistantViewModel.class)) {
            return (T) new AssistantViewModel(HomeAutomationApplication.Companion.getInstance());
        }
        throw new IllegalArgumentException("DeviceToControlViewModel not found");
    }
}
