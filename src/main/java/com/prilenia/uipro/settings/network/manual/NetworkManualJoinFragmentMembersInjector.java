/*
 * Assigns the manual join delegate directly to the fragment's viewModelFactory field, so that
 * field must be visible within this package.
 */
package com.prilenia.uipro.settings.network.manual;

import dagger.MembersInjector;

public final class NetworkManualJoinFragmentMembersInjector {
    public static void injectViewModelDelegate(NetworkManualJoinFragment fragment,
                                               NetworkManualJoinViewModelDelegate viewModelDelegate) {
        fragment.viewModelFactory = viewModelDelegate;
    }
}
