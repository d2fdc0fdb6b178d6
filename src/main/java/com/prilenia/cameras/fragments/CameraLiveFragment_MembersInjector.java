/*
 * Sets the broadcastApp field of a CameraLiveFragment from a Provider of BroadcastManager.
 * injectMembers takes one instance from the provider on each call and passes it to the static
 * injectBroadcastApp. That method assigns the field directly from this class, so the field must
 * not be private.
 */
package com.prilenia.cameras.fragments;

import com.prilenia.ui8.broadcast.BroadcastManager;

import dagger.MembersInjector;

public final class CameraLiveFragment_MembersInjector implements MembersInjector<CameraLiveFragment> {
    private final javax.inject.Provider<BroadcastManager> broadcastAppProvider;

    public CameraLiveFragment_MembersInjector(javax.inject.Provider<BroadcastManager> provider) {
        this.broadcastAppProvider = provider;
    }

    public static MembersInjector<CameraLiveFragment> create(javax.inject.Provider<BroadcastManager> provider) {
        return new CameraLiveFragment_MembersInjector(provider);
    }

    public void injectMembers(CameraLiveFragment instance) {
        injectBroadcastApp(instance, this.broadcastAppProvider.get());
    }

    public static void injectBroadcastApp(CameraLiveFragment instance, BroadcastManager broadcastApp) {
        instance.broadcastApp = broadcastApp;
    }
}
