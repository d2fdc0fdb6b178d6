/*
 * Creates VoiChatViewModel with the application instance for any class it can be assigned to.
 * Other classes get an IllegalArgumentException. No device is given, so callers still need
 * setDevice.
 */
package com.prilenia.ui8.voichat;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

/**
 * Voi chat view model factory.
 */
public final class VoiChatViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Passes for VoiChatViewModel or any of its supertypes.
        if (modelClass.isAssignableFrom(VoiChatViewModel.class)) {
            return (T) new VoiChatViewModel(HomeAutomationApplication.Companion.getInstance());
        }
        throw new IllegalArgumentException("VoiChatViewModel not found");
    }
}
