package com.prilenia.cameras.fragments;

import com.prilenia.ui8.broadcast.BroadcastManager;

import e.a_2;

/**
 * Injects a BroadcastManager into CameraLiveFragment.broadcastApp. A new instance is taken from
 * the provider on every injectMembers call.
 */
public final class CameraLiveFragment_MembersInjector implements a_2<CameraLiveFragment> {
    private final h.a.a_2<BroadcastManager> broadcastAppProvider;

    public CameraLiveFragment_MembersInjector(h.a.a_2<BroadcastManager> provider) {
        this.broadcastAppProvider = provider;
    }

    public static a_2<CameraLiveFragment> create(h.a.a_2<BroadcastManager> provider) {
        return new CameraLiveFragment_MembersInjector(provider);
    }

    public void injectMembers(CameraLiveFragment instance) {
        injectBroadcastApp(instance, this.broadcastAppProvider.get());
    }

    public static void injectBroadcastApp(CameraLiveFragment instance, BroadcastManager broadcastApp) {
        instance.broadcastApp = broadcastApp;
    }
}
