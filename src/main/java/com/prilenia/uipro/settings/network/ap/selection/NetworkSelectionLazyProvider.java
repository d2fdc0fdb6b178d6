/*
 * Supplies its base view-model factory with the injected provider that builds
 * NetworkSelectionViewModel instances and the Kotlin class reference for that type. Both are fixed
 * at construction, and the two overrides return them unchanged.
 */
package com.prilenia.uipro.settings.network.ap.selection;

import com.prilenia.uipro.base.BaseViewModelFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class NetworkSelectionLazyProvider extends BaseViewModelFactory<NetworkSelectionViewModel> {

    private final Provider<NetworkSelectionViewModel> viewModelProvider;
    private final KClass<NetworkSelectionViewModel> viewModelClassRef;

    public NetworkSelectionLazyProvider(Provider<NetworkSelectionViewModel> viewModelProvider) {
        super();
        this.viewModelProvider = viewModelProvider;
        // Resolved once here, so every getViewModelClass call returns the same KClass object.
        this.viewModelClassRef = Reflection.getOrCreateKotlinClass(NetworkSelectionViewModel.class);
    }

    @Override
    public Provider<NetworkSelectionViewModel> getViewModelProvider() {
        return viewModelProvider;
    }

    @Override
    public KClass<NetworkSelectionViewModel> getViewModelClass() {
        return viewModelClassRef;
    }
}
