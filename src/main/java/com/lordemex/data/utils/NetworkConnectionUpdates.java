/*
 * Contract for tracking the device's current network connection, offering its latest value, a
 * connected flag, a stream of changes and a setter that publishes new values.
 */
package com.lordemex.data.utils;

import rx.Observable;

public interface NetworkConnectionUpdates {
    NetworkConnection getNetworkConnection();

    /**
     * @return never calls onError
     */
    Observable<NetworkConnection> getNetworkConnectionObservable();

    boolean isConnectedToNetwork();

    void setNetworkConnectionUpdate(NetworkConnection networkConnection);
}
