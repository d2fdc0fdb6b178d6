package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import g.a.p;
import g.a.y;

import java.util.List;

/**
 * Room writes emit a boolean result rather than only completing.
 */
public interface RoomRepository {

    p<List<Room>> getRooms();

    y<Boolean> createRoom(String roomName);

    y<Boolean> deleteRoom(String id);

    y<Boolean> renameRoom(String id, String newName);
}
