/*
 * Reports online or offline state to a listener, emitting only when the connection object changes.
 * The constructor reports the current state immediately. connect() subscribes to live updates, and
 * disconnect() stops them. currentNetworkInfo is kept across the two calls, so reconnecting
 * notifies only if the connection changed in between.
 */
package com.lordemex.data.utils;

import com.lordemex.data.application.Injection;

import rx.Subscription;
import rx.functions.Action1;

public class ControllerNetworkUpdateHandler {
    private final Action1<Boolean> networkUpdateListener;
    private final NetworkConnectionUpdates connectionUpdates;

    /**
     * Last connection reported to the listener; compared by reference to suppress repeat
     * notifications.
     */
    private NetworkConnection currentNetworkInfo;

    private Subscription networkUpdatesSubscription;

    public ControllerNetworkUpdateHandler(final Action1<Boolean> networkUpdateListener) {
        this.networkUpdateListener = networkUpdateListener;

        connectionUpdates = Injection.provideNetworkConnectionUpdates();
        // The listener is called synchronously here, before the constructor returns, unless the
        // current connection is null.
        onNetworkChanged(connectionUpdates.getNetworkConnection());
    }


    private void onNetworkChanged(final NetworkConnection connectionName) {
        if (currentNetworkInfo != connectionName) {
            currentNetworkInfo = connectionName;

            // true for any connection other than the None singleton; a null connection that
            // differs from the previous one would also report true.
            networkUpdateListener.call(connectionName != NetworkConnection.None.INSTANCE);
        }
    }

    public void connect() {
        // Guards against double subscription, so repeated connect() calls are no-ops while updates
        // are flowing.
        if (RxJavaUtils.isUnSubscribed(networkUpdatesSubscription)) {
            // The update stream only carries later changes, so the current value is read first to
            // catch changes made while disconnected.
            onNetworkChanged(connectionUpdates.getNetworkConnection());

            networkUpdatesSubscription = connectionUpdates.getNetworkConnectionObservable()
                    .subscribe(this::onNetworkChanged);
        }
    }

    public void disconnect() {
        RxJavaUtils.unSubscribe(networkUpdatesSubscription);
    }
}
