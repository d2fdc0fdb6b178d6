package com.prilenia.devices.views;

import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.MembersInjector;

public final class DeviceRoomItemLayoutInjector implements MembersInjector<DeviceRoomItemLayout> {

    /**
     * Sets the room repository on the layout directly, replacing any earlier value.
     */
    public static void injectRoomRepository(DeviceRoomItemLayout instance, RoomRepository roomRepository) {
        instance.roomRepository = roomRepository;
    }
}
