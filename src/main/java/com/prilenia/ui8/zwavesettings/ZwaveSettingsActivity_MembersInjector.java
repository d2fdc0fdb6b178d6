/*
 * Assigns the supplied holder directly to the activity's viewModelFactory field, without a null
 * check, for an injector to call.
 */
package com.prilenia.ui8.zwavesettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZwaveSettingsActivity_MembersInjector {
    public static void injectViewModelFactory(ZwaveSettingsActivity instance, ZwaveSettingsViewModelHolder viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
