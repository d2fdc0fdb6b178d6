/*
 * Supplies DskCodeViewModel to the base factory through two values: an injected provider that
 * builds each instance, and the Kotlin class object that identifies the view model type. Both are
 * fixed in the constructor, which rejects a null provider.
 */
package com.prilenia.uipro.learningmode.dskcode;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class DskCodeViewModelFactory extends BaseViewModelFactory<DskCodeViewModel> {

    private final Provider<DskCodeViewModel> viewModelProvider;
    private final KClass<DskCodeViewModel> viewModelClass;

    public DskCodeViewModelFactory(Provider<DskCodeViewModel> viewModelProvider) {
        super();
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
        // Looked up once here, so getViewModelClass returns the same class object on every call.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(DskCodeViewModel.class);
    }

    @Override
    public KClass<DskCodeViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<DskCodeViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
