/*
 * Dagger members injector that sets the broadcast field of a DeviceRefreshTracker from its
 * provider.
 */
package com.prilenia.devicegroups;

import com.prilenia.ui8.broadcast.BroadcastManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceRefreshTrackerMembersInjector implements MembersInjector<DeviceRefreshTracker> {
    private final Provider<BroadcastManager> broadcastAppProvider;

    public DeviceRefreshTrackerMembersInjector(Provider<BroadcastManager> broadcastAppProvider) {
        this.broadcastAppProvider = broadcastAppProvider;
    }

    @Override
    public void injectMembers(DeviceRefreshTracker instance) {
        injectBroadcastApp(instance, broadcastAppProvider.get());
    }

    /**
     * Writes the public field directly; the tracker's constructor relies on this before use.
     */
    public static void injectBroadcastApp(DeviceRefreshTracker instance, BroadcastManager broadcastApp) {
        instance.broadcastApp = broadcastApp;
    }
}
