package com.prilenia.ui8.zwavesettings;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Writes the factory directly into the activity's field, which must stay non-private.
 */
public final class ZwaveSettingsActivity_MembersInjector implements MembersInjector<ZwaveSettingsActivity> {
    private final Provider<ZwaveSettingsViewModelHolder> viewModelFactoryProvider;

    public ZwaveSettingsActivity_MembersInjector(Provider<ZwaveSettingsViewModelHolder> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(ZwaveSettingsActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ZwaveSettingsActivity instance, ZwaveSettingsViewModelHolder viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
