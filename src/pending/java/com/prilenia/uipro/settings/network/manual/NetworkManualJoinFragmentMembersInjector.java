package com.prilenia.uipro.settings.network.manual;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns the delegate straight to the fragment's viewModelFactory field, so that field must stay
 * visible to this package.
 */
public final class NetworkManualJoinFragmentMembersInjector implements MembersInjector<NetworkManualJoinFragment> {
    private final Provider<NetworkManualJoinViewModelDelegate> viewModelDelegateProvider;

    public NetworkManualJoinFragmentMembersInjector(Provider<NetworkManualJoinViewModelDelegate> viewModelDelegateProvider) {
        this.viewModelDelegateProvider = viewModelDelegateProvider;
    }

    @Override
    public void injectMembers(NetworkManualJoinFragment instance) {
        injectViewModelDelegate(instance, viewModelDelegateProvider.get());
    }

    public static void injectViewModelDelegate(NetworkManualJoinFragment fragment,
                                               NetworkManualJoinViewModelDelegate viewModelDelegate) {
        fragment.viewModelFactory = viewModelDelegate;
    }
}
