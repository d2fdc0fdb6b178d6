/*
 * Gives BaseViewModelFactory what it needs for CreateAccountViewModel: a Dagger provider of
 * instances and the Kotlin class object.
 */
package com.prilenia.ui8.register.freemium;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CreateAccountViewModelFactory extends BaseViewModelFactory<CreateAccountViewModel> {
    private final Provider<CreateAccountViewModel> viewModelProvider;
    /**
     * Resolved once per factory instance from the Java class.
     */
    private final KClass<CreateAccountViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(CreateAccountViewModel.class);

    public CreateAccountViewModelFactory(Provider<CreateAccountViewModel> viewModelProvider) {
        // A null provider is rejected at construction with Kotlin's null-check exception.
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<CreateAccountViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<CreateAccountViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
