/*
 * Routes room listing, creation, renaming and deletion to the NMA or MMS room repository, chosen
 * by controller firmware on each call. Each call is subscribed on the network scheduler and its
 * result delivered on the main scheduler, with no other change to the data.
 */
package com.prilenia.ui8.repository;

import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.Room;
import com.lordemex.domain.repositories.base.RoomRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public final class RoomRepositoryImpl extends RepositoryBase implements RoomRepository {

    private final com.prilenia.ui.restrictions.RoomRepositoryImpl roomNmaRepository;
    private final com.prilenia.ui8.devices.mms.RoomRepositoryImpl roomMmsRepository;
    private final AppRxSchedulers rxSchedulers;

    public RoomRepositoryImpl(com.prilenia.ui.restrictions.RoomRepositoryImpl roomNmaRepository, com.prilenia.ui8.devices.mms.RoomRepositoryImpl roomMmsRepository, AppRxSchedulers rxSchedulers) {
        super();
        this.roomNmaRepository = roomNmaRepository;
        this.roomMmsRepository = roomMmsRepository;
        this.rxSchedulers = rxSchedulers;
    }

    // Newer controller firmware is served by the NMA repository, older firmware by MMS.
    private final RoomRepository getDataSource() {
        // Both sources implement RoomRepository themselves, and the check runs per call, so
        // consecutive calls can reach different sources.
        return ControllerUtils.isOnNewFirmware() ? this.roomNmaRepository : this.roomMmsRepository;
    }

    @Override
    public Observable<List<Room>> getRooms() {
        // observeOn moves results to main while subscribeOn still starts the work on the network
        // scheduler, because subscribeOn applies to the upstream subscription wherever it sits in
        // the chain.
        return getDataSource()
                .getRooms()
                .observeOn(this.rxSchedulers.getMain())
                .subscribeOn(this.rxSchedulers.getNetwork());
    }

    @Override
    public Single<Boolean> deleteRoom(String id) {
        // Same scheduler pairing as getRooms; the Boolean comes from the source unchanged.
        Single<Boolean> single = getDataSource()
                .deleteRoom(id)
                .observeOn(this.rxSchedulers.getMain())
                .subscribeOn(this.rxSchedulers.getNetwork());

        return single;
    }

    @Override
    public Single<Boolean> renameRoom(String id, String name) {
        Single<Boolean> single = getDataSource()
                .renameRoom(id, name)
                .observeOn(this.rxSchedulers.getMain())
                .subscribeOn(this.rxSchedulers.getNetwork());
        return single;
    }

    @Override
    public Single<Boolean> createRoom(String name) {
        Single<Boolean> single = getDataSource()
                .createRoom(name)
                .observeOn(this.rxSchedulers.getMain())
                .subscribeOn(this.rxSchedulers.getNetwork());

        return single;
    }
}
