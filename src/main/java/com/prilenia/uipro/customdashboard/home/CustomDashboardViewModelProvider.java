/*
 * Supplies BaseViewModelFactory with what it asks of subclasses: the Kotlin class of
 * CustomDashboardViewModel and the provider that creates instances.
 */
package com.prilenia.uipro.customdashboard.home;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CustomDashboardViewModelProvider extends BaseViewModelFactory<CustomDashboardViewModel> {
    private final Provider<CustomDashboardViewModel> viewModelProvider;
    private final KClass<CustomDashboardViewModel> viewModelClass;

    public CustomDashboardViewModelProvider(Provider<CustomDashboardViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
        // Resolved once here and returned unchanged by every getViewModelClass call.
        viewModelClass = Reflection.getOrCreateKotlinClass(CustomDashboardViewModel.class);
    }

    @Override
    public KClass<CustomDashboardViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public Provider<CustomDashboardViewModel> getViewModelProvider() {
        return viewModelProvider;
    }
}
