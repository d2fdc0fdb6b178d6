/*
 * Declares room access: rooms come as an Observable of lists, while create, delete and rename each
 * answer with a Single<Boolean>, and delete and rename address a room by string id.
 */
package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.controller.userdata.http.Room;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface RoomRepository {

    Observable<List<Room>> getRooms();

    Single<Boolean> createRoom(String roomName);

    Single<Boolean> deleteRoom(String id);

    Single<Boolean> renameRoom(String id, String newName);
}
