/*
 * Builds the request-level objects that work through an NmaRequestManager. One method creates the
 * manager from the Rx schedulers and one wraps a RestDataSource in NmaRestDataSource; the rest
 * each wrap a manager passed in, and some also take a device repository or the broadcast manager.
 * The module has no fields, so every method returns a new object on each call, and any sharing of
 * one manager comes from how the caller scopes it. Each argument is checked with Intrinsics before
 * use, so a null fails at once rather than inside the object being built.
 */
package com.prilenia.ui8.dagger.modules;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl;
import com.prilenia.ui8.controller.requests.HubSceneRequests;
import com.prilenia.ui8.controller.requests.NetworkRequests;
import com.prilenia.ui8.controller.requests.PinCodeRequests;
import com.prilenia.ui8.controller.requests.RoomRepository;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.NmaToMmsMapper;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.NmaRestDataSource;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.base.RestDataSource;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.domain.repositories.base.DeviceRepository;
import com.lordemex.domain.util.AppRxSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class NmaModule {

    /**
     * Wraps the given manager in HubDeviceRequests; NmaRequestHandlerFactory calls this method and
     * null-checks the result.
     */
    public final HubDeviceRequests provideNmaRequestHandler(NmaRequestManager nmaRequestManger){
        Intrinsics.checkNotNullParameter(nmaRequestManger, "nmaRequestManger");
        return new HubDeviceRequests(nmaRequestManger);
    }

    public final HouseModeRepositoryImpl provideNmaDeviceRepository(NmaRequestManager nmaRequestManger, DeviceRepository deviceRepository, BroadcastManager broadcastApp){
        Intrinsics.checkNotNullParameter(nmaRequestManger, "nmaRequestManger");
        Intrinsics.checkNotNullParameter(deviceRepository, "deviceRepository");
        Intrinsics.checkNotNullParameter(broadcastApp, "broadcastApp");
        // A new NmaToMmsMapper is created on each call, so repositories built here never share a
        // mapper instance.
        return new HouseModeRepositoryImpl(nmaRequestManger, new NmaToMmsMapper(), deviceRepository, broadcastApp);
    }

    public final NetworkRequests provideNmaSceneHandler(NmaRequestManager nmaRequestManger){
        Intrinsics.checkNotNullParameter(nmaRequestManger, "nmaRequestManger");
        return new NetworkRequests(nmaRequestManger);
    }

    public final NmaRestDataSource provideNmaRestDataSource(RestDataSource restDataSource){
        Intrinsics.checkNotNullParameter(restDataSource, "restDataSource");
        return new NmaRestDataSource(restDataSource);
    }

    /**
     * The only method here that creates an NmaRequestManager; every other method that needs one
     * expects it already built.
     */
    public final NmaRequestManager provideNmaRequestManager(AppRxSchedulers rxSchedulers){
        Intrinsics.checkNotNullParameter(rxSchedulers, "rxSchedulers");
        return new NmaRequestManager(rxSchedulers);
    }

    public final PinCodeRequests provideNmaUnitHandler(NmaRequestManager nmaRequestManger){
        Intrinsics.checkNotNullParameter(nmaRequestManger, "nmaRequestManger");
        return new PinCodeRequests(nmaRequestManger);
    }

    public final RoomRepository provideNmaSubscriptionHandler(NmaRequestManager nmaRequestManger){
        Intrinsics.checkNotNullParameter(nmaRequestManger, "nmaRequestManger");
        return new RoomRepository(nmaRequestManger);
    }

    /**
     * Returns HubSceneRequests, the same type that NmaDataFactory feeds into the NMA scene
     * repository.
     */
    public final HubSceneRequests provideNmaDeviceHandler(NmaRequestManager nmaRequestManger){
        Intrinsics.checkNotNullParameter(nmaRequestManger, "nmaRequestManger");
        return new HubSceneRequests(nmaRequestManger);
    }

    /**
     * Unlike the single-argument wrappers above, this one also needs the broadcast manager.
     */
    public final com.prilenia.ui8.controller.requests.EzloHubRepository provideNmaBroadcastHandler(NmaRequestManager nmaRequestManger, BroadcastManager broadcastApp){
        Intrinsics.checkNotNullParameter(nmaRequestManger, "nmaRequestManger");
        Intrinsics.checkNotNullParameter(broadcastApp, "broadcastApp");
        return new com.prilenia.ui8.controller.requests.EzloHubRepository(nmaRequestManger, broadcastApp);
    }
}
