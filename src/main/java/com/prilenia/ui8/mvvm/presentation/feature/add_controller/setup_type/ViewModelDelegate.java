/*
 * Gives BaseViewModelFactory the two things it needs to create SetupTypeViewModel: the injected
 * provider that builds instances, and the Kotlin class object for the type. The class object is
 * looked up once, in the constructor, and returned unchanged afterwards. A null provider fails at
 * construction.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.setup_type;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ViewModelDelegate extends BaseViewModelFactory<SetupTypeViewModel> {
    private final Provider<SetupTypeViewModel> viewModelProvider;
    private final KClass<SetupTypeViewModel> viewModelClass;

    public ViewModelDelegate(Provider<SetupTypeViewModel> viewModelProvider) {
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");
        this.viewModelProvider = viewModelProvider;
        this.viewModelClass = Reflection.getOrCreateKotlinClass(SetupTypeViewModel.class);
    }

    @Override
    public KClass<SetupTypeViewModel> getViewModelClass() {
        return this.viewModelClass;
    }

    @Override
    public Provider<SetupTypeViewModel> getViewModelProvider() {
        return this.viewModelProvider;
    }
}
