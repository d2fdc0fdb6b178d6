package com.lordemex.domain.rooms;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;

import g.a.p;

import java.util.List;

import kotlin.b0;
import kotlin.i0.e.n_2;

/**
 * Thin wrapper that returns the repository's room stream; args carries no data and is only
 * null-checked.
 */
public final class GetRooms {
    private final RoomRepository roomsRepository;

    public GetRooms(RoomRepository roomsRepository) {
        n_2.e(roomsRepository, "roomsRepository");
        this.roomsRepository = roomsRepository;
    }

    /**
     * Throws at once if args is null, even though its value is never used.
     */
    public p<List<Room>> execute(b0 args) {
        n_2.e(args, "args");
        return this.roomsRepository.getRooms();
    }
}
