/*
 * Returns the room list by delegating to the injected RoomRepository. Apart from non-null checks
 * on the constructor argument and on the Unit argument of execute, the use case adds nothing; the
 * Unit argument carries no data.
 */
package com.lordemex.domain.rooms;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;

import io.reactivex.Observable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GetRooms {
    private final RoomRepository roomsRepository;

    public GetRooms(RoomRepository roomsRepository) {
        Intrinsics.checkNotNullParameter(roomsRepository, "roomsRepository");
        this.roomsRepository = roomsRepository;
    }

    public Observable<List<Room>> execute(Unit args) {
        Intrinsics.checkNotNullParameter(args, "args");
        return this.roomsRepository.getRooms();
    }
}
