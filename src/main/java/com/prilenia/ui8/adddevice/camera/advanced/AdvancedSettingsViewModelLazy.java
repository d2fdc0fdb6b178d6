/*
 * Adapts a DetectUrlViewModel provider to BaseViewModelFactory by exposing the view model's Kotlin
 * class and the provider itself. Both are fixed at construction and never change.
 */
package com.prilenia.ui8.adddevice.camera.advanced;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class AdvancedSettingsViewModelLazy extends BaseViewModelFactory<DetectUrlViewModel> {
    public AdvancedSettingsViewModelLazy(@NonNull Provider<DetectUrlViewModel> viewModelProvider) {
        super();
        // Turns the Java class into the KClass that getViewModelClass must return.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(DetectUrlViewModel.class);
        this.viewModelProvider = viewModelProvider;
    }

    @NonNull
    @Override
    public KClass<DetectUrlViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @NonNull
    @Override
    public Provider<DetectUrlViewModel> getViewModelProvider() {
        return viewModelProvider;
    }

    @NonNull
    private final KClass<DetectUrlViewModel> viewModelClass;
    @NonNull
    private final Provider<DetectUrlViewModel> viewModelProvider;
}
