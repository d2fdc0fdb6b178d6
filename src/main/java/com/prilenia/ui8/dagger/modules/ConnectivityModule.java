/*
 * Holds the connectivity construction methods that factories in this package call. Two of them
 * hand back objects obtained from Injection, and two build new objects from their arguments on
 * each call.
 */
package com.prilenia.ui8.dagger.modules;

import android.content.Context;

import com.prilenia.cameras.utils.webrtc.WebRtcManager;
import com.prilenia.ui8.broadcast.BroadcastManager;
import com.prilenia.ui8.management.AtomWifiMonitor;
import com.lordemex.data.application.Injection;
import com.lordemex.data.utils.InternetConnectionUpdatesPublisher;
import com.lordemex.data.utils.NetworkConnectionUpdates;
import com.lordemex.domain.util.AppRxSchedulers;

public final class ConnectivityModule {
    public final InternetConnectionUpdatesPublisher provideInternetConnectionUpdatesPublisher() {
        // The cast throws ClassCastException if the object from Injection is not an
        // InternetConnectionUpdatesPublisher.
        return (InternetConnectionUpdatesPublisher) Injection.provideInternetConnectionUpdates();
    }

    public final NetworkConnectionUpdates provideNetworkConnectionUpdates() {
        return Injection.provideNetworkConnectionUpdates();
    }

    public final AtomWifiMonitor provideConnectivityHelper(Context context, AppRxSchedulers appRxSchedulers, NetworkConnectionUpdates networkUpdates) {
        // A new monitor is built on each call, and the module keeps no reference to it.
        return new AtomWifiMonitor(context, appRxSchedulers, networkUpdates);
    }

    public final WebRtcManager provideWebRtcManager(Context context, BroadcastManager broadcastApp, com.prilenia.ui8.hub.data.repository.device.DeviceRepository deviceNmaRepository) {
        // Creates a fresh WebRtcManager per call from the Context, the BroadcastManager and the
        // hub.data DeviceRepository.
        return new WebRtcManager(context, broadcastApp, deviceNmaRepository);
    }
}
