package com.prilenia.ui8.rooms.select;

import com.lordemex.domain.repositories.base.RoomRepository;

import e.a_2;

/**
 * Sets the repository field on a presenter instance.
 */
public final class SelectRoomPresenter_MembersInjector implements a_2<SelectRoomPresenter> {
    
    public static void injectRepository(SelectRoomPresenter instance, RoomRepository arg) {
        instance.roomRepository = arg;
    }

}
