/*
 * Supplies StatusInfoViewModel to the shared BaseViewModelFactory by exposing the view model's
 * Kotlin class and the injected Provider that builds instances. The class object is resolved once
 * in the constructor and reused on every call.
 */
package com.prilenia.ui8.zwavesettings.statusinfo;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class StatusInfoViewModelFactory extends BaseViewModelFactory<StatusInfoViewModel> {

    private final Provider<StatusInfoViewModel> provider;
    private final KClass<StatusInfoViewModel> modelClass;

    public StatusInfoViewModelFactory(Provider<StatusInfoViewModel> provider) {
        this.provider = provider;
        modelClass = Reflection.getOrCreateKotlinClass(StatusInfoViewModel.class);
    }

    @Override public KClass<StatusInfoViewModel> getViewModelClass() {
        return modelClass;
    }

    @Override public Provider<StatusInfoViewModel> getViewModelProvider() {
        return provider;
    }
}
