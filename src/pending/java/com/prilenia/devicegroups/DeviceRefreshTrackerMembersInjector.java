package com.prilenia.devicegroups;

import com.prilenia.ui8.broadcast.BroadcastManager;

import dagger.MembersInjector;

public final class DeviceRefreshTrackerMembersInjector implements MembersInjector<DeviceRefreshTracker> {

    /**
     * Sets the broadcast field directly on the tracker.
     */
    public static void injectBroadcastApp(DeviceRefreshTracker instance, BroadcastManager broadcastApp) {
        instance.broadcastApp = broadcastApp;
    }
}
