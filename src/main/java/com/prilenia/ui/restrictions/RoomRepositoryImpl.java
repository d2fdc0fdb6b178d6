/*
 * Adapts a room request source to RoomRepository. Room lists are converted from EzloRoom to Room,
 * and the delete, rename and create results are reduced to a Boolean, with any error turned into
 * false, so these Singles never fail.
 */
package com.prilenia.ui.restrictions;

import com.prilenia.ui8.repository.RepositoryBase;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloRoom;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public final class RoomRepositoryImpl extends RepositoryBase implements RoomRepository {

    private final com.prilenia.ui8.controller.requests.RoomRepository roomDataSource;

    public RoomRepositoryImpl(com.prilenia.ui8.controller.requests.RoomRepository roomWsDataSource) {
        roomDataSource = roomWsDataSource;
    }

    @Override
    public Observable<List<Room>> getRooms() {
        // The source emits a single list, so the Observable carries one converted list.
        return roomDataSource.getRooms().map(this::toRooms).toObservable();
    }

    @Override
    public Single<Boolean> deleteRoom(String id) {
        // Any successful response maps to true, and callers cannot tell failure causes apart.
        return roomDataSource.deleteRoom(id)
                .map(any -> true)
                .onErrorReturn(throwable -> false);
    }

    @Override
    public Single<Boolean> renameRoom(String id, String name) {
        return roomDataSource.updateRoomName(id, name)
                .map(any -> true)
                .onErrorReturn(throwable -> false);
    }

    @Override
    public Single<Boolean> createRoom(String name) {
        return roomDataSource.createRoom(name)
                .map(any -> true)
                .onErrorReturn(throwable -> false);
    }

    /**
     * Presizes the result and keeps the source order, producing one Room per EzloRoom through
     * toRoom.
     */
    private List<Room> toRooms(List<EzloRoom> ezloRooms) {
        final List<Room> rooms = new ArrayList<>(ezloRooms.size());
        for (EzloRoom ezloRoom : ezloRooms) {
            rooms.add(ezloRoom.toRoom());
        }
        return rooms;
    }
}
