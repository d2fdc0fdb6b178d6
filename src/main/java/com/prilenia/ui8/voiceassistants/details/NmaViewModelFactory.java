/*
 * Builds the view model for the voice assistant details screen. The constructor asks the app
 * component to inject a device repository. create then passes that repository and the application
 * to a new VoiceAssistantDetailsViewModel, and it rejects any other class with an exception.
 */
package com.prilenia.ui8.voiceassistants.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.prilenia.application.HomeAutomationApplication;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.prilenia.ui8.di.DependencyProvider;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Nma view model factory.
 */
public final class NmaViewModelFactory implements ViewModelProvider.Factory {

    @Inject
    public DeviceRepository deviceNmaRepository;

    public NmaViewModelFactory() {
        // Must run before create, because create reads the repository through
        // getDeviceNmaRepository, which throws while the field is still null.
        DependencyProvider.instance.getAppComponent().injectVoiceNetworkScreen(this);
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Application application = HomeAutomationApplication.Companion.getApplication();
        // Passes when the requested class is VoiceAssistantDetailsViewModel or one of its
        // supertypes.
        if (modelClass.isAssignableFrom(VoiceAssistantDetailsViewModel.class)) {
            return (T) new VoiceAssistantDetailsViewModel(application, getDeviceNmaRepository());
        }
        throw new IllegalArgumentException("ViewModel Not Found");
    }

    /**
     * Returns the injected repository. While the field is null, Intrinsics throws an
     * uninitialized-property exception, so the null return below is never reached.
     */
    public final DeviceRepository getDeviceNmaRepository() {
        DeviceRepository deviceRepository = deviceNmaRepository;
        if (deviceRepository != null) {
            return deviceRepository;
        } else {
            // Throws because the injected field was never set.
            Intrinsics.throwUninitializedPropertyAccessException("deviceNmaRepository");
            return null;
        }
    }
}
