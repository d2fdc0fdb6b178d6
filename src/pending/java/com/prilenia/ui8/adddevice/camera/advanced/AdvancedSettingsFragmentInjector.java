package com.prilenia.ui8.adddevice.camera.advanced;

import androidx.annotation.NonNull;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Despite its name, this injects into DetectUrlDialogFragment.
 */
public final class AdvancedSettingsFragmentInjector implements MembersInjector<DetectUrlDialogFragment> {
    private final Provider<AdvancedSettingsViewModelLazy> viewModelFactoryProvider;

    public AdvancedSettingsFragmentInjector(Provider<AdvancedSettingsViewModelLazy> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(DetectUrlDialogFragment instance) {
        injectViewModel(instance, viewModelFactoryProvider.get());
    }


    public static void injectViewModel(@NonNull DetectUrlDialogFragment advancedSettingsFragment,
                                       @NonNull AdvancedSettingsViewModelLazy viewModelFactory) {
        advancedSettingsFragment.viewModelFactory = viewModelFactory;
    }
}
