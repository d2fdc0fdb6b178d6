/*
 * Fills the repository field of NmaViewModelFactory. injectMembers takes the repository provider
 * from the app component and hands it to the static setter.
 */
package com.prilenia.ui8.voiceassistants.details;

import com.lordemex.domain.repositories.base.DeviceRepository;
import com.prilenia.ui8.di.DependencyProvider;

import dagger.MembersInjector;

/**
 * Nma view model members injector.
 */
public final class NmaViewModelMembersInjector implements MembersInjector<NmaViewModelFactory> {

    @Override
    public void injectMembers(NmaViewModelFactory instance) {
        injectDeviceNmaRepository(instance, DependencyProvider.instance.getAppComponent().getRepositoryProvider());
    }

    /**
     * Writes straight into the public field with no null check, so a null argument makes later
     * getDeviceNmaRepository calls throw.
     */
    public static void injectDeviceNmaRepository(NmaViewModelFactory instance, DeviceRepository deviceNmaRepository) {
        instance.deviceNmaRepository = deviceNmaRepository;
    }
}
