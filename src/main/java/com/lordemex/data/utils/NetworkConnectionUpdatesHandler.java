package com.lordemex.data.utils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

import timber.log.Timber;

/**
 * Holds the latest connection and publishes each change on a PublishSubject, so subscribers
 * receive only changes made after they subscribe. The connected flag starts true and the
 * connection starts null until the first update. Callers therefore read getNetworkConnection()
 * before subscribing to get the current state.
 */
public class NetworkConnectionUpdatesHandler implements NetworkConnectionUpdates {
    /**
     * Nothing here calls onError or onCompleted, which keeps the interface's promise that the
     * stream never errors.
     */
    private final Subject<NetworkConnection, NetworkConnection> networkConnectionObservable = PublishSubject.create();

    private NetworkConnection networkConnection;

    private boolean isConnectedToNetwork = true;

    @Override
    public NetworkConnection getNetworkConnection() {
        return networkConnection;
    }

    @Override
    public Observable<NetworkConnection> getNetworkConnectionObservable() {
        return networkConnectionObservable;
    }

    @Override
    public boolean isConnectedToNetwork() {
        return isConnectedToNetwork;
    }

    @Override
    public void setNetworkConnectionUpdate(NetworkConnection networkConnection) {
        // Reference comparison means setting the same instance again neither logs nor emits.
        if (this.networkConnection != networkConnection) {
            this.networkConnection = networkConnection;

            // The argument must be non-null when it differs from the current value, since getClass
            // is called on it.
            Timber.v("Network connection changed to " + networkConnection.getClass().getName());

            // Any connection other than the None singleton counts as connected.
            isConnectedToNetwork = this.networkConnection != NetworkConnection.None.INSTANCE;

            networkConnectionObservable.onNext(networkConnection);
        }
    }
}
