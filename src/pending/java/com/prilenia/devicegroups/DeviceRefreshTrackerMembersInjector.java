package com.prilenia.devicegroups;

import com.prilenia.ui8.broadcast.BroadcastManager;

import e.a_2;

public final class DeviceRefreshTrackerMembersInjector implements a_2<DeviceRefreshTracker> {

    /**
     * Sets the broadcast field directly on the tracker.
     */
    public static void injectBroadcastApp(DeviceRefreshTracker instance, BroadcastManager broadcastApp) {
        instance.broadcastApp = broadcastApp;
    }
}
