/*
 * Adapts a provider of CongratulationViewModel to BaseViewModelFactory by exposing the view
 * model's Kotlin class and the provider, from which the base class is meant to obtain instances.
 */
package com.prilenia.ui8.register.freemium.billing.congratulation;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CongratulationViewModelFactory extends BaseViewModelFactory<CongratulationViewModel> {
    public CongratulationViewModelFactory(Provider<CongratulationViewModel> viewModelProvider) {
        Intrinsics.checkNotNullParameter(viewModelProvider, "viewModelProvider");

        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public KClass<CongratulationViewModel> getViewModelClass() {
        return viewModelClass;
    }

    @Override
    public Provider<CongratulationViewModel> getViewModelProvider() {
        return viewModelProvider;
    }

    /**
     * Resolved once per factory through Kotlin reflection from the Java class object.
     */
    private final KClass<CongratulationViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(CongratulationViewModel.class);
    private final Provider<CongratulationViewModel> viewModelProvider;
}
