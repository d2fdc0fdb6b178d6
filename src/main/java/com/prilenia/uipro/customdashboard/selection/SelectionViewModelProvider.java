/*
 * Adapts a provider of DashboardSelectionViewModel to BaseViewModelFactory by supplying the two
 * values it asks for: the view model's Kotlin class and the provider itself.
 */
package com.prilenia.uipro.customdashboard.selection;

import androidx.annotation.NonNull;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The view model provider for {@link DashboardSelectionViewModel}.
 */
public final class SelectionViewModelProvider extends BaseViewModelFactory<DashboardSelectionViewModel> {

    private final KClass<DashboardSelectionViewModel> viewModelClass;
    private final Provider<DashboardSelectionViewModel> viewModelProvider;

    public SelectionViewModelProvider(@NonNull Provider<DashboardSelectionViewModel> viewModelProvider) {
        // The KClass is resolved once here, so getViewModelClass returns the same object each
        // time.
        this.viewModelClass = Reflection.getOrCreateKotlinClass(DashboardSelectionViewModel.class);
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<DashboardSelectionViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public Provider<DashboardSelectionViewModel> getViewModelProvider() {
        return viewModelProvider;
    }
}
