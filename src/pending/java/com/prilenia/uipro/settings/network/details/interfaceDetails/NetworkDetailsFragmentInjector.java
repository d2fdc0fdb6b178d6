package com.prilenia.uipro.settings.network.details.interfaceDetails;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkDetailsFragmentInjector implements MembersInjector<NetworkDetailsFragment> {
	private final Provider<NetworkDetailsViewModelFactory> viewModelFactoryProvider;

	public NetworkDetailsFragmentInjector(Provider<NetworkDetailsViewModelFactory> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	@Override
	public void injectMembers(NetworkDetailsFragment instance) {
		injectViewModelFactory(instance, viewModelFactoryProvider.get());
	}

	/**
	 * Sets the field directly, so it must run before the fragment first uses viewModelFactory.
	 */
	public static void injectViewModelFactory(NetworkDetailsFragment instance, NetworkDetailsViewModelFactory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
