/*
 * Static setter that puts a view-model factory into a DetectUrlDialogFragment's field, the way a
 * Dagger members injector fills an injected field.
 */
package com.prilenia.ui8.adddevice.camera.advanced;

import androidx.annotation.NonNull;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdvancedSettingsFragmentInjector {

    public static void injectViewModel(@NonNull DetectUrlDialogFragment advancedSettingsFragment,
                                       @NonNull AdvancedSettingsViewModelLazy viewModelFactory) {
        advancedSettingsFragment.detectUrlDialogViewModelFactory = viewModelFactory;
    }
}
