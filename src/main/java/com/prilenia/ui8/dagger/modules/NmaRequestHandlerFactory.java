/*
 * Resolves an NmaRequestManager on each get() and routes it through the static
 * provideNmaRequestHandler. The null check on the module's result therefore applies whether the
 * factory is used or the static method is called directly.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.controller.requests.HubDeviceRequests;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies HubDeviceRequests wrapped around the NmaRequestManager from the provider.
 */
public final class NmaRequestHandlerFactory implements Factory<HubDeviceRequests>
{

    private final NmaModule module;
    private final Provider<NmaRequestManager> nmaRequestManagerProvider;

    /**
     * Stores the module and the provider only; the provider is not read until get().
     */
    public NmaRequestHandlerFactory(NmaModule module, Provider<NmaRequestManager> nmaRequestManagerProvider){
        this.module = module;
        this.nmaRequestManagerProvider = nmaRequestManagerProvider;
    }

    public static NmaRequestHandlerFactory create(NmaModule module, Provider<NmaRequestManager> nmaRequestManagerProvider){
        return new NmaRequestHandlerFactory(module, nmaRequestManagerProvider);
    }

    /**
     * NmaModule.provideNmaRequestHandler rejects a null manager itself before it creates the
     * wrapper.
     */
    public static HubDeviceRequests provideNmaRequestHandler(NmaModule module, NmaRequestManager nmaRequestManagerMms){
        return checkNotNullFromProvides(module.provideNmaRequestHandler(nmaRequestManagerMms));
    }

    @Override
    public HubDeviceRequests get() {
        return provideNmaRequestHandler(module, nmaRequestManagerProvider.get());
    }
}
