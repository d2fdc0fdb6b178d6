package com.prilenia.devices.views;

import com.lordemex.domain.repositories.base.RoomRepository;

import e.a_2;

public final class DeviceRoomItemLayoutInjector implements a_2<DeviceRoomItemLayout> {

    /**
     * Sets the room repository on the layout directly, replacing any earlier value.
     */
    public static void injectRoomRepository(DeviceRoomItemLayout instance, RoomRepository roomRepository) {
        instance.roomRepository = roomRepository;
    }
}
