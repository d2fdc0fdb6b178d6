package com.prilenia.ui8.devices.mms;

import com.prilenia.ui8.repository.RepositoryBase;
import com.prilenia.ui8.p1.data.source.mms.room.RoomMmsDataSource;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;

import g.a.p;
import g.a.y;

import java.util.List;

/**
 * Every room operation goes to the data source. Only getRooms adds behaviour of its own.
 */
public class RoomRepositoryImpl extends RepositoryBase implements RoomRepository {
    private final RoomMmsDataSource roomDataSource;

    public RoomRepositoryImpl(RoomMmsDataSource roomMmsDataSource) {
        this.roomDataSource = roomMmsDataSource;
    }

    @Override // com.lordemex.domain.repositories.base.RoomRepository
    public p<List<Room>> getRooms() {
        // distinctUntilChanged suppresses an emission equal to the one before it, so subscribers
        // only see changed room lists.
        p<List<Room>> rooms = this.roomDataSource.getRooms().distinctUntilChanged();
        return rooms;
    }

    @Override // com.lordemex.domain.repositories.base.RoomRepository
    public y<Boolean> deleteRoom(String id) {
        return this.roomDataSource.deleteRoom(id);
    }

    @Override // com.lordemex.domain.repositories.base.RoomRepository
    public y<Boolean> renameRoom(String id, String name) {
        // A rename goes through the data source's updateRoom with the same id and the new name.
        return this.roomDataSource.updateRoom(id, name);
    }

    @Override // com.lordemex.domain.repositories.base.RoomRepository
    public y<Boolean> createRoom(String name) {
        return this.roomDataSource.createRoom(name);
    }
}
