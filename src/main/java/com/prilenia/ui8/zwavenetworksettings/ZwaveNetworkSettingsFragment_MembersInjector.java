/*
 * Assigns the supplied holder straight to the fragment's viewModelFactory field, without a null
 * check, so an injector can fill that field.
 */
package com.prilenia.ui8.zwavenetworksettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZwaveNetworkSettingsFragment_MembersInjector {
    public static void injectViewModelFactory(ZwaveNetworkSettingsFragment instance, ZwaveNetworkSettingsViewModelHolder viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
