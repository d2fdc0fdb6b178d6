/*
 * A Dagger MembersInjector that sets DeviceRoomItemLayout's roomRepository field, calling the
 * Provider's get() once on each injectMembers call.
 */
package com.prilenia.devices.views;

import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceRoomItemLayoutInjector implements MembersInjector<DeviceRoomItemLayout> {
    private final Provider<RoomRepository> roomRepositoryProvider;

    public DeviceRoomItemLayoutInjector(Provider<RoomRepository> roomRepositoryProvider) {
        this.roomRepositoryProvider = roomRepositoryProvider;
    }

    @Override
    public void injectMembers(DeviceRoomItemLayout instance) {
        injectRoomRepository(instance, roomRepositoryProvider.get());
    }

    /**
     * The static form lets a caller set the field directly with a repository it already holds.
     */
    public static void injectRoomRepository(DeviceRoomItemLayout instance, RoomRepository roomRepository) {
        instance.roomRepository = roomRepository;
    }
}
