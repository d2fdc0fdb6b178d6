/*
 * Adapts a provider of FreemiumBillingViewModel to BaseViewModelFactory by exposing the view
 * model's Kotlin class and the provider; how the base class uses the two to produce instances is
 * decided there.
 */
package com.prilenia.ui8.register.freemium.billing;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class FreemiumBillingViewModelFactory extends BaseViewModelFactory<FreemiumBillingViewModel> {
    public FreemiumBillingViewModelFactory(Provider<FreemiumBillingViewModel> viewModelProvider) {
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");

        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<FreemiumBillingViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public Provider<FreemiumBillingViewModel> getViewModelProvider() {
        return viewModelProvider;
    }

    /**
     * Resolved once per factory through Kotlin reflection from the Java class object.
     */
    private final KClass<FreemiumBillingViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(FreemiumBillingViewModel.class);
    private final Provider<FreemiumBillingViewModel> viewModelProvider;
}
