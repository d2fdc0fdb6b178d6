/*
 * Provides a static helper for field injection that assigns a RoomRepository to a
 * TestCameraPresenter's roomRepository field.
 */
package com.prilenia.ui8.adddevice.wizard.manual.camera.test;

import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TestCameraPresenterMembersInjector {

    public static void injectFields(TestCameraPresenter instance, RoomRepository roomRepository) {
        instance.roomRepository = roomRepository;
    }
}
