/*
 * Supplies UpdateFirmwareViewModel instances to ViewModelProvider, building each one around the
 * application singleton instead of taking it from the caller.
 */
package com.prilenia.uipro.dashboard.sections.firmware;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;

public final class UpdateFirmwareViewModelFactory implements ViewModelProvider.Factory {
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        // isAssignableFrom lets through a request for UpdateFirmwareViewModel itself or any
        // supertype of it, such as ViewModel. Any unrelated class is rejected with an exception.
        if(!modelClass.isAssignableFrom(UpdateFirmwareViewModel.class))
            throw new IllegalArgumentException("UpdateFirmwareViewModel Not Found");
        final Application application = HomeAutomationApplication.Companion.getInstance();
        //noinspection unchecked ok since we know the class is UpdateFirmwareViewModel
        return (T) new UpdateFirmwareViewModel(application);
    }
}
