/*
 * Writes the given delegate straight into the fragment's viewModelFactory field, so that field
 * must be reachable from this package.
 */
package com.prilenia.uipro.settings.network.details.wifiPointDetails;

import dagger.MembersInjector;

public final class WifiPointDetailsFragmentMembersInjector {
    public static void injectViewModelDelegate(NetworkWifiPointDetailsFragment fragment,
                                               WifiPointDetailsViewModelDelegate viewModelDelegate) {
        fragment.viewModelFactory = viewModelDelegate;
    }
}
