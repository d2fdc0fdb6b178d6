/*
 * Exposes ManualNetworkViewModel's Kotlin class and its Provider to BaseViewModelFactory through
 * two overridden getters fixed at construction.
 */
package com.prilenia.uipro.settings.network.manual;

import javax.inject.Provider;

import com.prilenia.uipro.base.BaseViewModelFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Hands the view model class and its provider to the shared view model factory.
 */
@SuppressWarnings("unused")
public final class NetworkManualJoinViewModelDelegate extends BaseViewModelFactory<ManualNetworkViewModel> {

	private final Provider<ManualNetworkViewModel> viewModelProvider;

	/**
	 * Computed once from the Java class through Kotlin's reflection bridge and returned unchanged
	 * by getViewModelClass.
	 */
	private final KClass<ManualNetworkViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(ManualNetworkViewModel.class);

	public NetworkManualJoinViewModelDelegate(Provider<ManualNetworkViewModel> viewModelProvider) {
        super();
        // Only stores the provider; no ManualNetworkViewModel is created here.
        this.viewModelProvider = viewModelProvider;
	}

	@Override
	public final KClass<ManualNetworkViewModel> getViewModelClass() {
		return this.viewModelClass;
	}

	@Override
	public final Provider<ManualNetworkViewModel> getViewModelProvider() {
		return this.viewModelProvider;
	}
}
