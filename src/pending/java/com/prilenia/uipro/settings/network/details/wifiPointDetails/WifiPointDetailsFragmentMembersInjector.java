package com.prilenia.uipro.settings.network.details.wifiPointDetails;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the fragment's view model factory field directly, so the field must stay visible to this
 * package.
 */
public final class WifiPointDetailsFragmentMembersInjector implements MembersInjector<NetworkWifiPointDetailsFragment> {
    private final Provider<WifiPointDetailsViewModelDelegate> viewModelDelegateProvider;

    public WifiPointDetailsFragmentMembersInjector(Provider<WifiPointDetailsViewModelDelegate> viewModelDelegateProvider) {
        this.viewModelDelegateProvider = viewModelDelegateProvider;
    }

    @Override
    public void injectMembers(NetworkWifiPointDetailsFragment instance) {
        injectViewModelDelegate(instance, viewModelDelegateProvider.get());
    }

    public static void injectViewModelDelegate(NetworkWifiPointDetailsFragment fragment,
                                               WifiPointDetailsViewModelDelegate viewModelDelegate) {
        fragment.viewModelFactory = viewModelDelegate;
    }
}
