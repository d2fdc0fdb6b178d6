/*
 * Static helper that sets the factory's public roomRepository field directly to the given
 * repository.
 */
package com.prilenia.uipro.scenes.details.room;

import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoomSelectViewModelFactoryInjector {
    public static void injectRoomRepository(RoomSelectViewModelFactory instance, RoomRepository roomRepository) {
        instance.roomRepository = roomRepository;
    }
}
