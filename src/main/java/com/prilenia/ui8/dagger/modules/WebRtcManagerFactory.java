/*
 * Dagger factory for WebRtcManager. Each get() resolves an Android Context, the broadcast manager
 * and the hub DeviceRepository, hands them to ConnectivityModule.provideWebRtcManager, and returns
 * the result after the null check in the static provideWebRtcManager.
 */
package com.prilenia.ui8.dagger.modules;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import com.prilenia.cameras.utils.webrtc.WebRtcManager;
import com.prilenia.ui8.hub.data.repository.device.DeviceRepository;
import com.prilenia.ui8.broadcast.BroadcastManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebRtcManagerFactory implements Factory<WebRtcManager>{
    private final ConnectivityModule module;
    /**
     * Supplies whichever Context the graph binds; this factory does not choose between kinds of
     * context.
     */
    private final Provider<Context> contextProvider;
    private final Provider<BroadcastManager> broadcastAppProvider;
    private final Provider<DeviceRepository> deviceRepositoryProvider;

    /**
     * Stores the providers only; no Context or manager is resolved when the factory is built.
     */
    public WebRtcManagerFactory(ConnectivityModule module, Provider<Context> contextProvider, Provider<BroadcastManager> broadcastAppProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.broadcastAppProvider = broadcastAppProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
    }

    public static WebRtcManagerFactory create(ConnectivityModule module, Provider<Context> contextProvider, Provider<BroadcastManager> broadcastAppProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
        return new WebRtcManagerFactory(module, contextProvider, broadcastAppProvider, deviceRepositoryProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides wraps the module result, so the module method must not return null for this
     * binding.
     */
    public static WebRtcManager provideWebRtcManager(ConnectivityModule module, Context context, BroadcastManager broadcastApp, DeviceRepository deviceRepository) {
        return checkNotNullFromProvides(module.provideWebRtcManager(context, broadcastApp, deviceRepository));
    }

    @Override
    public WebRtcManager get() {
        // Providers are read in the module's parameter order: context, broadcast manager, device
        // repository.
        return provideWebRtcManager(module, contextProvider.get(), broadcastAppProvider.get(), deviceRepositoryProvider.get());
    }
}
