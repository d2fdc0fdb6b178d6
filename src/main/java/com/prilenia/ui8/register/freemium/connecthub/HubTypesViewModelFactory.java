/*
 * Creates the hub-type screen's ViewModel for ViewModelProvider, taking the Application from the
 * app-wide companion rather than from a constructor argument.
 */
package com.prilenia.ui8.register.freemium.connecthub;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for the Select Hub Types screen
 */
public final class HubTypesViewModelFactory implements ViewModelProvider.Factory {

    @NotNull
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel itself returns a
        // HubTypesViewModel, and any other class throws.
        if (modelClass.isAssignableFrom(HubTypesViewModel.class)) {
            return (T) new HubTypesViewModel(HomeAutomationApplication.Companion.getApplication());
        }
        throw new IllegalArgumentException("HubTypesViewModel not found");
    }

}
