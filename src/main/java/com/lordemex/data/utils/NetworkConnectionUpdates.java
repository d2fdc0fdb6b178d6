package com.lordemex.data.utils;

import l.e_2;

/**
 * Source of the current network connection and its changes.
 */
public interface NetworkConnectionUpdates {
    NetworkConnection getNetworkConnection();

    /**
     * @return never calls onError
     */
    e_2<NetworkConnection> getNetworkConnectionObservable();

    boolean isConnectedToNetwork();

    void setNetworkConnectionUpdate(NetworkConnection networkConnection);
}
