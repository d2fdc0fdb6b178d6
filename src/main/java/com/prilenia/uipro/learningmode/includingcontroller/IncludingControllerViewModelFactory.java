/*
 * Gives the base view model factory what it needs to create IncludingControllerViewModel: an
 * injected provider that builds each instance, and the Kotlin class object for that type. Both are
 * set once in the constructor, which rejects a null provider.
 */
package com.prilenia.uipro.learningmode.includingcontroller;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public final class IncludingControllerViewModelFactory extends BaseViewModelFactory<IncludingControllerViewModel> {

    private final Provider<IncludingControllerViewModel> viewModelProvider;
    private final KClass<IncludingControllerViewModel> viewModelClass;

    public IncludingControllerViewModelFactory(Provider<IncludingControllerViewModel> viewModelProvider) {
        super();
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
        // Looked up once here, so getViewModelClass returns the same class object on every call.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(IncludingControllerViewModel.class);
    }

    @Override
    public KClass<IncludingControllerViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<IncludingControllerViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
