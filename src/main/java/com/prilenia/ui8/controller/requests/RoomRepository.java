/*
 * Exposes room create, delete, list and rename operations as RxJava Singles. Each method builds a
 * request body with HubReqBodyBuilder, then flatMaps the injected controller connection service
 * through the matching request function with caching off. The work runs on the manager's network
 * scheduler and results are delivered on its main scheduler. Only getRooms adds performance
 * tracing.
 */
package com.prilenia.ui8.controller.requests;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.data.application.Injection;
import com.lordemex.data.ezlo.hub.nma.models.pojo.EzloRoom;
import com.lordemex.data.ezlo.hub.nma.models.pojo.ResultCommon;
import com.lordemex.data.ezlo.hub.nma.models.request.builder.HubReqBodyBuilder;
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.WsRequestBody;
import com.lordemex.shared.utils.performance.PerformanceTraceUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.List;

public final class RoomRepository {
    /**
     * Supplies the network and main schedulers; its request-sending methods are not used here.
     */
    private final NmaRequestManager requestManager;

    public RoomRepository(NmaRequestManager nmaRequestManager) {
        requestManager = nmaRequestManager;
    }

    public final Single<ResultCommon> createRoom(String name) {
        final NmaRequestManager nmaRequestManager = requestManager;
        WsRequestBody createRoom = HubReqBodyBuilder.INSTANCE.createRoom(name);
        // subscribeOn moves both the service lookup and the request onto the network scheduler;
        // useCache is false, so a fresh reply is requested.
        Single<ResultCommon> subscribeOn = Injection.provideControllerConnectionsService().flatMap(new CreateRoomRequest<>(createRoom, false)).subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork());
        Single<ResultCommon> observeOn = subscribeOn.observeOn(nmaRequestManager.getRxSchedulers().getMain());
        // The subscribe and error hooks call static methods with empty bodies. They add no
        // behaviour, and errors still reach the subscriber unchanged.
        return observeOn.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                RoomRepository.onCreateRoomNext(disposable);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                RoomRepository.onCreateRoomError(error);
            }
        });
    }

    /**
     * Follows the same pipeline as createRoom but adds no hooks, so subscription and errors pass
     * straight through.
     */
    public final Single<ResultCommon> deleteRoom(String id) {
        final NmaRequestManager nmaRequestManager = requestManager;
        WsRequestBody deleteRoom = HubReqBodyBuilder.INSTANCE.deleteRoom(id);
        Single<ResultCommon> subscribeOn = Injection.provideControllerConnectionsService().flatMap(new DeleteRoomRequest<>(deleteRoom, false)).subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork());
        return subscribeOn.observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    public final Single<List<EzloRoom>> getRooms() {
        // The trace is created and tagged with the controller key, user account and
        // local-connection flag as soon as getRooms is called, even if the Single is never
        // subscribed.
        final Trace getRoomsTrace = FirebasePerformance.startTrace("Get_Rooms");
        PerformanceTraceUtils.addTraceAttributes(getRoomsTrace, Injection.provideControllerKey(), Injection.provideCurrentUserPKAccount(), Injection.provideIsLocalConnectionsAvailable());
        final NmaRequestManager nmaRequestManager = requestManager;
        WsRequestBody listOfRooms = HubReqBodyBuilder.INSTANCE.listOfRooms();
        Single<List<EzloRoom>> subscribeOn = Injection.provideControllerConnectionsService().flatMap(new ListRoomsRequest<>(listOfRooms, false)).subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork());
        Single<List<EzloRoom>> observeOn = subscribeOn.observeOn(nmaRequestManager.getRxSchedulers().getMain());
        // Ties the trace to the subscription: start() is called on subscribe, and either the
        // success or the error callback records a success flag and stops it.
        return observeOn.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getRoomsTrace.start();
            }
        }).doOnSuccess(new Consumer<List<? extends EzloRoom>>() {
            @Override
            public final void accept(List<? extends EzloRoom> list) {
                PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getRoomsTrace, true);
            }
        }).doOnError(
        new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                PerformanceTraceUtils.addTraceSuccessAttributeAndStop(getRoomsTrace, false);
            }
        });
    }

    /**
     * Builds one body holding both the room id and the new name, and sends it the same way as
     * deleteRoom, expecting ResultCommon.
     */
    public final Single<ResultCommon> updateRoomName(String id, String name) {
        final NmaRequestManager nmaRequestManager = requestManager;
        WsRequestBody updateRoomName = HubReqBodyBuilder.INSTANCE.updateRoomName(id, name);
        Single<ResultCommon> subscribeOn = Injection.provideControllerConnectionsService().flatMap(new UpdateRoomNameRequest<>(updateRoomName, false)).subscribeOn(nmaRequestManager.getRxSchedulers().getNetwork());
        return subscribeOn.observeOn(nmaRequestManager.getRxSchedulers().getMain());
    }

    private static final void onCreateRoomNext(Disposable disposable){
        // Nothing to do on subscribe.
    }

    private static final void onCreateRoomError(Throwable error){
        // Errors are left to the subscriber.
    }
}
