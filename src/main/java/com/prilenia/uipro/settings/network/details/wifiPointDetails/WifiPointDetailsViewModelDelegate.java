/*
 * Supplies the details view model's Kotlin class and its Provider to BaseViewModelFactory through
 * two overridden getters, both fixed at construction.
 */
package com.prilenia.uipro.settings.network.details.wifiPointDetails;

import javax.inject.Provider;

import com.prilenia.uipro.base.BaseViewModelFactory;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Hands the view model class and its provider to the shared view model factory.
 */
@SuppressWarnings("unused")
public final class WifiPointDetailsViewModelDelegate extends BaseViewModelFactory<NetworkWifiPointDetailsViewModel> {

	private final Provider<NetworkWifiPointDetailsViewModel> viewModelProvider;

	/**
	 * Resolved once per delegate through Kotlin's reflection bridge, so every getViewModelClass
	 * call returns this same KClass instance.
	 */
	private final KClass<NetworkWifiPointDetailsViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(NetworkWifiPointDetailsViewModel.class);

	public WifiPointDetailsViewModelDelegate(Provider<NetworkWifiPointDetailsViewModel> viewModelProvider) {
        super();
        // The provider is only stored; no view model is built until its get method is called.
        this.viewModelProvider = viewModelProvider;
	}

	@Override
	public final KClass<NetworkWifiPointDetailsViewModel> getViewModelClass() {
		return this.viewModelClass;
	}

	@Override
	public final Provider<NetworkWifiPointDetailsViewModel> getViewModelProvider() {
		return this.viewModelProvider;
	}
}
