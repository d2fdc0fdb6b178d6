/*
 * Dagger factory that assembles the NMA scene repository by taking one value from each of six
 * providers and handing them, with its RepositoryModule, to provideSceneNmaRepository. The static
 * provideNmaDataRepository does the module call and the null check, and get() is only the wrapper
 * that resolves the providers around it, so code that already holds the inputs can call the static
 * method directly. RepositoryFactory takes this same repository type as its first input.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HubSceneRequests;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.MmsSceneToNmaSceneMapper;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.mappers.scene.NmaToMmsSceneMapper;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the NMA-backed com.prilenia.ui8.app.data.repository.nma.SceneRepository from two scene mappers, scene requests, device and room
 * repositories, and the broadcast manager.
 */
public final class NmaDataFactory implements Factory<com.prilenia.ui8.app.data.repository.nma.SceneRepository>
{

    private final RepositoryModule module;
    private final Provider<NmaToMmsSceneMapper> mapperProvider;
    /**
     * Supplies the MmsSceneToNmaSceneMapper, which is passed as the second mapper argument after
     * the NmaToMmsSceneMapper from mapperProvider.
     */
    private final Provider<MmsSceneToNmaSceneMapper> mapperFactoryProvider;
    private final Provider<HubSceneRequests> hubSceneRequestsProvider;
    private final Provider<DeviceRepository> deviceRepositoryProvider;
    /**
     * The room repository comes from the com.prilenia.ui.restrictions package and is written with
     * its full name because it is not imported.
     */
    private final Provider<com.prilenia.ui.restrictions.RoomRepositoryImpl> roomRepositoryProvider;
    private final Provider<BroadcastManager> broadcastAppProvider;


    /**
     * Only stores the module and providers, so nothing is resolved and no input is created until
     * get() runs.
     */
    public NmaDataFactory(RepositoryModule module, Provider<NmaToMmsSceneMapper> mapperProvider, Provider<MmsSceneToNmaSceneMapper> mapperFactoryProvider, Provider<HubSceneRequests> hubSceneRequestsProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<com.prilenia.ui.restrictions.RoomRepositoryImpl> roomRepositoryProvider, Provider<BroadcastManager> broadcastAppProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
        this.mapperFactoryProvider = mapperFactoryProvider;
        this.hubSceneRequestsProvider = hubSceneRequestsProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.roomRepositoryProvider = roomRepositoryProvider;
        this.broadcastAppProvider = broadcastAppProvider;
    }

    public static NmaDataFactory create(RepositoryModule module, Provider<NmaToMmsSceneMapper> mapperProvider, Provider<MmsSceneToNmaSceneMapper> mapperFactoryProvider, Provider<HubSceneRequests> hubSceneRequestsProvider, Provider<DeviceRepository> deviceRepositoryProvider, Provider<com.prilenia.ui.restrictions.RoomRepositoryImpl> roomRepositoryProvider, Provider<BroadcastManager> broadcastAppProvider){
        return new NmaDataFactory(module, mapperProvider, mapperFactoryProvider, hubSceneRequestsProvider, deviceRepositoryProvider, roomRepositoryProvider, broadcastAppProvider);
    }

    public static com.prilenia.ui8.app.data.repository.nma.SceneRepository provideNmaDataRepository(RepositoryModule module, NmaToMmsSceneMapper nmaToMmsSceneMapper,
                                                           MmsSceneToNmaSceneMapper mmsSceneToNmaSceneMapper, HubSceneRequests hubSceneRequests,
                                                           DeviceRepository deviceRepository, com.prilenia.ui.restrictions.RoomRepositoryImpl roomRepository, BroadcastManager broadcastApp){
        // Throws NullPointerException if the module returns null, so a null never reaches the
        // classes that receive this repository.
        return checkNotNullFromProvides(module.provideSceneNmaRepository(nmaToMmsSceneMapper, mmsSceneToNmaSceneMapper, hubSceneRequests, deviceRepository, roomRepository, broadcastApp));
    }


    @Override
    public com.prilenia.ui8.app.data.repository.nma.SceneRepository get() {
        // Every provider is asked again on each call, so whether instances are shared comes from
        // how those providers are scoped, not from this factory.
        return provideNmaDataRepository(module, mapperProvider.get(),mapperFactoryProvider.get(), hubSceneRequestsProvider.get(),
                deviceRepositoryProvider.get(),roomRepositoryProvider.get(), broadcastAppProvider.get());
    }
}
