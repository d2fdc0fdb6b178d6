package com.prilenia.uipro.scenes.details.h0.room;

import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RoomSelectViewModelFactoryInjector implements MembersInjector<RoomSelectViewModelFactory> {
    private final Provider<RoomRepository> roomRepositoryProvider;

    public RoomSelectViewModelFactoryInjector(Provider<RoomRepository> roomRepositoryProvider) {
        this.roomRepositoryProvider = roomRepositoryProvider;
    }

    @Override
    public void injectMembers(RoomSelectViewModelFactory instance) {
        injectRoomRepository(instance, roomRepositoryProvider.get());
    }

    /**
     * Sets the public field directly, which is why roomRepository cannot be private.
     */
    public static void injectRoomRepository(RoomSelectViewModelFactory instance, RoomRepository roomRepository) {
        instance.roomRepository = roomRepository;
    }
}
