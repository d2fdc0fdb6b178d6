/*
 * Static setters that write the presenter's two package-private dependencies, useCase and
 * roomRepository, so injection code outside the class can fill them; each one simply assigns the
 * given instance.
 */
package com.prilenia.ui8.adddevice.wizard.steps.template3;

import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class Template3PresenterInjector {
    /**
     * Fills the package-private fields; the presenter's constructor calls inject before loadRooms
     * reads roomRepository.
     */
    public static void injectUseCase(Template3Presenter instance, DeviceRepository useCase) {
        instance.useCase = useCase;
    }

    public static void injectRepository(Template3Presenter instance, RoomRepository repository) {
        instance.roomRepository = repository;
    }
}
