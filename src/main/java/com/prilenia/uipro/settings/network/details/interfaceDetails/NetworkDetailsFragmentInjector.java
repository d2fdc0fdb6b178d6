/*
 * Static injection helper that sets the fragment's viewModelFactory field to the supplied factory,
 * replacing any earlier value.
 */
package com.prilenia.uipro.settings.network.details.interfaceDetails;

import dagger.MembersInjector;

public final class NetworkDetailsFragmentInjector {
	public static void injectViewModelFactory(NetworkDetailsFragment instance, NetworkDetailsViewModelFactory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
