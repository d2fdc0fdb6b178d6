package com.prilenia.uipro.settings.network.details.interfaceDetails;

import e.a_2;

public final class NetworkDetailsFragmentInjector implements a_2<NetworkDetailsFragment> {
	/**
	 * Sets the field directly, so it must run before the fragment first uses viewModelFactory.
	 */
	public static void injectViewModelFactory(NetworkDetailsFragment instance, NetworkDetailsViewModelFactory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
