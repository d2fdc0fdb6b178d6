/*
 * Supplies ControllerTypesViewModel to ViewModelProvider, building it with the Application
 * obtained from the app-wide companion.
 */
package com.prilenia.ui8.register.freemium.connecthub.addcontroller;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for the select a controller screen
 */
public final class ControllerTypesViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // Any requested class that ControllerTypesViewModel can be assigned to gets a new
        // instance, and every other class throws.
        if (modelClass.isAssignableFrom(ControllerTypesViewModel.class)) {
            return (T) new ControllerTypesViewModel(HomeAutomationApplication.Companion.getApplication());
        }
        throw new IllegalArgumentException("ControllerTypesViewModel not found");
    }

}
