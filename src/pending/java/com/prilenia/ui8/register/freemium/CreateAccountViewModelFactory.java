package com.prilenia.ui8.register.freemium;

import com.prilenia.uipro.base.BaseViewModelFactory;

import h.a.a_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Builds CreateAccountViewModel instances through the injected provider.
 */
public final class CreateAccountViewModelFactory extends BaseViewModelFactory<CreateAccountViewModel> {
    private final a_2<CreateAccountViewModel> viewModelProvider;
    /**
     * KClass of CreateAccountViewModel, returned by getViewModelClass.
     */
    private final KClass<CreateAccountViewModel> viewModelClass = Reflection.b(CreateAccountViewModel.class);

    public CreateAccountViewModelFactory(a_2<CreateAccountViewModel> viewModelProvider) {
        Intrinsics.e(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<CreateAccountViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public a_2<CreateAccountViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
