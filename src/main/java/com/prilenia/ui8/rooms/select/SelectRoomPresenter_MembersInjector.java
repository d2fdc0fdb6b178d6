/*
 * Sets the presenter's package-private roomRepository field to the given repository and does
 * nothing else.
 */
package com.prilenia.ui8.rooms.select;

import com.lordemex.domain.repositories.base.RoomRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SelectRoomPresenter_MembersInjector {
    
    public static void injectRepository(SelectRoomPresenter instance, RoomRepository arg) {
        instance.roomRepository = arg;
    }

}
