/*
 * Fills the repository field of EnrollmentPresenterImpl. injectMembers takes the repository
 * provider from the app component and passes it to the static setter.
 */
package com.prilenia.ui8.voiceassistants.voienrollment;

import com.prilenia.ui8.di.DependencyProvider;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.MembersInjector;

/**
 * Enrollment presenter members injector.
 */
public final class EnrollmentPresenterMembersInjector implements MembersInjector<EnrollmentPresenterImpl> {

    @Override
    public void injectMembers(EnrollmentPresenterImpl instance) {
        injectDeviceRepository(instance, DependencyProvider.instance.getAppComponent().getRepositoryProvider());
    }

    /**
     * Sets the public field directly with no null check. A null argument makes getDeviceRepository
     * throw later.
     */
    public static void injectDeviceRepository(EnrollmentPresenterImpl instance, DeviceRepository deviceRepository) {
        instance.deviceRepository = deviceRepository;
    }
}
