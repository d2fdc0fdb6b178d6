/*
 * Implements the domain RoomRepository by passing every call to a room data source, and adds only
 * duplicate suppression on the room stream.
 */
package com.prilenia.ui8.devices.mms;

import com.prilenia.ui8.repository.RepositoryBase;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class RoomRepositoryImpl extends RepositoryBase implements RoomRepository {
    /**
     * Source that does the actual room operations; it is set once in the constructor.
     */
    private final com.prilenia.ui8.housemode.pincode.RoomRepository roomDataSource;

    public RoomRepositoryImpl(com.prilenia.ui8.housemode.pincode.RoomRepository roomMmsDataSource) {
        this.roomDataSource = roomMmsDataSource;
    }

    @Override // com.lordemex.domain.repositories.base.RoomRepository
    public Observable<List<Room>> getRooms() {
        // distinctUntilChanged drops an emitted room list when it equals the one just before it,
        // so subscribers are not told about unchanged data.
        Observable<List<Room>> rooms = this.roomDataSource.getRooms().distinctUntilChanged();
        return rooms;
    }

    @Override // com.lordemex.domain.repositories.base.RoomRepository
    public Single<Boolean> deleteRoom(String id) {
        return this.roomDataSource.deleteRoom(id);
    }

    @Override // com.lordemex.domain.repositories.base.RoomRepository
    public Single<Boolean> renameRoom(String id, String name) {
        // Renaming maps onto the data source's updateRoom with the same id and the new name.
        return this.roomDataSource.updateRoom(id, name);
    }

    @Override // com.lordemex.domain.repositories.base.RoomRepository
    public Single<Boolean> createRoom(String name) {
        return this.roomDataSource.createRoom(name);
    }
}
