/*
 * Dagger factory for NetworkRequests: get() pulls an NmaRequestManager from its provider and has
 * NmaModule.provideNmaSceneHandler wrap it. That module method always constructs a new
 * NetworkRequests, so each call yields a distinct object.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import com.prilenia.ui8.controller.requests.NetworkRequests;
import com.prilenia.ui8.mvvm.data.data_source.source.remote.ws.NmaRequestManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NmaSceneFactory implements Factory<NetworkRequests>
{
    private final NmaModule module;
    private final Provider<NmaRequestManager> nmaRequestManagerProvider;

    /**
     * Holds nothing but the module and the provider, so one factory can serve any number of get()
     * calls.
     */
    public NmaSceneFactory(NmaModule module, Provider<NmaRequestManager> nmaRequestManagerProvider){
        this.module = module;
        this.nmaRequestManagerProvider = nmaRequestManagerProvider;
    }

    public static NmaSceneFactory create(NmaModule module, Provider<NmaRequestManager> nmaRequestManagerProvider){
        return new NmaSceneFactory(module, nmaRequestManagerProvider);
    }

    /**
     * A null from the module makes Preconditions.checkNotNullFromProvides reject it.
     */
    public static NetworkRequests provideNmaSceneHandler(NmaModule module, NmaRequestManager nmaRequestManagerMms){
        return checkNotNullFromProvides(module.provideNmaSceneHandler(nmaRequestManagerMms));
    }

    @Override
    public NetworkRequests get() {
        // A null from the provider is rejected inside NmaModule before any NetworkRequests is
        // built.
        return provideNmaSceneHandler(module, nmaRequestManagerProvider.get());
    }
}
