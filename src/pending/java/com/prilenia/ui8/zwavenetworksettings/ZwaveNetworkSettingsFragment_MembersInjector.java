package com.prilenia.ui8.zwavenetworksettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the factory straight into the fragment's field, so that field must stay non-private.
 */
public final class ZwaveNetworkSettingsFragment_MembersInjector implements MembersInjector<ZwaveNetworkSettingsFragment> {
    private final Provider<ZwaveNetworkSettingsViewModelHolder> viewModelFactoryProvider;

    public ZwaveNetworkSettingsFragment_MembersInjector(Provider<ZwaveNetworkSettingsViewModelHolder> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ZwaveNetworkSettingsFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ZwaveNetworkSettingsFragment instance, ZwaveNetworkSettingsViewModelHolder viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
