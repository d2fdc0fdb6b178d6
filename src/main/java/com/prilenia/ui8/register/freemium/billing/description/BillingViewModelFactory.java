/*
 * Adapts a provider of FreemiumDescriptionViewModel to BaseViewModelFactory by exposing the view
 * model's Kotlin class and the provider, from which the base class is meant to obtain instances.
 */
package com.prilenia.ui8.register.freemium.billing.description;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class BillingViewModelFactory extends BaseViewModelFactory<FreemiumDescriptionViewModel> {
    public BillingViewModelFactory(Provider<FreemiumDescriptionViewModel> viewModelProvider) {
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");

        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<FreemiumDescriptionViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public Provider<FreemiumDescriptionViewModel> getViewModelProvider() {
        return viewModelProvider;
    }

    /**
     * Resolved once per factory through Kotlin reflection from the Java class object.
     */
    private final KClass<FreemiumDescriptionViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(FreemiumDescriptionViewModel.class);
    private final Provider<FreemiumDescriptionViewModel> viewModelProvider;
}
