/*
 * Dagger factory for HouseModeRepositoryImpl. Each get() resolves a request manager, a device
 * repository and the broadcast manager from its providers and passes them to
 * NmaModule.provideNmaDeviceRepository, which builds the repository around a new NmaToMmsMapper. A
 * null result from the module becomes a NullPointerException.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;
import com.lordemex.domain.repositories.base.DeviceRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NmaDeviceFactory implements Factory<HouseModeRepositoryImpl>
{
    private final NmaModule module;
    private final Provider<NmaRequestManager> nmaRequestManagerProvider;
    private final Provider<DeviceRepository> repositoryProvider;
    private final Provider<BroadcastManager> broadcastAppProvider;
    public NmaDeviceFactory(NmaModule module, Provider<NmaRequestManager> nmaRequestManagerProvider, Provider<DeviceRepository> repositoryProvider,
                            Provider<BroadcastManager> broadcastAppProvider){
        this.module = module;
        this.nmaRequestManagerProvider = nmaRequestManagerProvider;
        this.repositoryProvider = repositoryProvider;
        this.broadcastAppProvider = broadcastAppProvider;
    }

    public static NmaDeviceFactory create(NmaModule module, Provider<NmaRequestManager> nmaRequestManagerProvider, Provider<DeviceRepository> repositoryProvider,
                                          Provider<BroadcastManager> broadcastAppProvider){
        return new NmaDeviceFactory(module, nmaRequestManagerProvider, repositoryProvider, broadcastAppProvider);
    }

    /**
     * Calls NmaModule.provideNmaDeviceRepository. NmaModule's own provideNmaDeviceHandler is a
     * different method that builds HubSceneRequests.
     */
    public static HouseModeRepositoryImpl provideNmaDeviceHandler(NmaModule module, NmaRequestManager nmaRequestManagerMms,
                                                                      DeviceRepository deviceRepository, BroadcastManager broadcastApp){
        return checkNotNullFromProvides(module.provideNmaDeviceRepository(nmaRequestManagerMms, deviceRepository, broadcastApp));
    }

    @Override
    public HouseModeRepositoryImpl get() {
        // Providers are read in the same order as the module parameters: request manager, device
        // repository, broadcast manager.
        return provideNmaDeviceHandler(module, nmaRequestManagerProvider.get(), repositoryProvider.get(), broadcastAppProvider.get());
    }
}
