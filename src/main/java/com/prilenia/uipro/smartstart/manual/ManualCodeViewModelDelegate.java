/*
 * Supplies the shared view model factory base with the ManualCodeViewModel class and a provider
 * for new instances. The Kotlin class reference is resolved once in the constructor and returned
 * on every call, while the provider is passed through unchanged.
 */
package com.prilenia.uipro.smartstart.manual;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ManualCodeViewModelDelegate extends BaseViewModelFactory<ManualCodeViewModel> {
    /**
     * Kotlin reflection handle for ManualCodeViewModel.
     */
    private final KClass<ManualCodeViewModel> viewModelClass;
    private final Provider<ManualCodeViewModel> viewModelProvider;

    public ManualCodeViewModelDelegate(@NonNull Provider<ManualCodeViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        this.viewModelClass = (KClass<ManualCodeViewModel>) Reflection.getOrCreateKotlinClass(ManualCodeViewModel.class);
    }

    @NonNull
    @Override
    public KClass<ManualCodeViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @NonNull
    @Override
    public Provider<ManualCodeViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
