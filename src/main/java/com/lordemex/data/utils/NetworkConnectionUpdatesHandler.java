package com.lordemex.data.utils;

import l.e_2;
import l.t.b_2;
import l.t.d_2;

import m.a.a_2;

/**
 * Keeps the latest connection and publishes each change to subscribers.
 */
public class NetworkConnectionUpdatesHandler implements NetworkConnectionUpdates {
    private final d_2<NetworkConnection, NetworkConnection> networkConnectionObservable = b_2.c1();

    private NetworkConnection networkConnection;

    /**
     * Starts as connected until the first update says otherwise.
     */
    private boolean isConnectedToNetwork = true;

    @Override
    public NetworkConnection getNetworkConnection() {
        return networkConnection;
    }

    @Override
    public e_2<NetworkConnection> getNetworkConnectionObservable() {
        return networkConnectionObservable;
    }

    @Override
    public boolean isConnectedToNetwork() {
        return isConnectedToNetwork;
    }

    @Override
    public void setNetworkConnectionUpdate(NetworkConnection networkConnection) {
        // Reference comparison: reporting the same instance again neither logs nor emits. A null
        // argument throws at getName() once it differs from the stored value.
        if (this.networkConnection != networkConnection) {
            this.networkConnection = networkConnection;

            a_2.f("Network connection changed to " + networkConnection.getClass().getName());

            isConnectedToNetwork = this.networkConnection != NetworkConnection.None.INSTANCE;

            networkConnectionObservable.onNext(networkConnection);
        }
    }
}
