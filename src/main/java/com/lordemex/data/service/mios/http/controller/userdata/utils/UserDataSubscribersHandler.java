/*
 * Decides whether long polling should run, based on the observer count and connectivity. While
 * connected with no observers, a repeating timer forces a poll through the listener every
 * RETRY_TIMER_SECONDS. When an observer joins, the timer stops and the listener is notified at
 * once. The provider calls isActive, which also consumes the one-shot force flag set by the timer.
 */
package com.lordemex.data.service.mios.http.controller.userdata.utils;

import com.lordemex.data.service.mios.http.controller.userdata.HttpUserDataHandler;
import com.lordemex.data.utils.RxJavaUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class UserDataSubscribersHandler implements HttpUserDataHandler.UserDataProviderListener {
    private static final long RETRY_TIMER_SECONDS = 3 * 60;

    private final UserDataProviderHandlerListener listener;

    private int activeObserversCount;
    private boolean isConnected;
    private boolean isForceUpdateRequired;

    private Subscription retrySubscription;

    /**
     * The connectivity subscription starts here and is not kept. Each emission stores the state
     * and re-evaluates the timer.
     */
    public UserDataSubscribersHandler(final UserDataProviderHandlerListener listener,
                                      final Observable<Boolean> connectedObs) {
        this.listener = listener;
        connectedObs
                .subscribe(isConnected -> {
                    this.isConnected = isConnected;
                    updateRetryObservable();
                });
    }

    private void initRetryObservable() {
        // A new timer is created only when RxJavaUtils.isUnSubscribed reports the current
        // subscription inactive. Observable.interval first ticks after a full period, not
        // immediately.
        if (RxJavaUtils.isUnSubscribed(retrySubscription)) {
            retrySubscription = Observable.interval(RETRY_TIMER_SECONDS, TimeUnit.SECONDS)
                    .subscribe(it -> {
                        // The flag is set before notifying, so the isActive call that follows the
                        // notification reports true.
                        isForceUpdateRequired = true;
                        listener.onLongPollingProviderUpdated();
                    });
        }
    }

    private void stopRetryObservable() {
        // Clearing the flag drops any forced poll that has not yet been read.
        isForceUpdateRequired = false;
        RxJavaUtils.unSubscribe(retrySubscription);
    }

    private void updateRetryObservable() {
        // Connected with observers needs no timer; disconnected always stops it.
        if (isConnected) {
            if (activeObserversCount <= 0) {
                initRetryObservable();
            }
        } else {
            stopRetryObservable();
        }
    }

    public boolean isActive() {
        // Read-and-clear: a tick with zero observers makes the next call true and the one after
        // false.
        final boolean result = isForceUpdateRequired || activeObserversCount > 0;
        isForceUpdateRequired = false;
        return result;
    }

    @Override
    public void onNewObserver() {
        ++activeObserversCount;
        stopRetryObservable();
        listener.onLongPollingProviderUpdated();
    }

    @Override
    public void onObserverLeft() {
        // The clamp keeps extra leave calls from driving the count negative. Here the timer starts
        // on reaching zero regardless of isConnected.
        if (activeObserversCount > 0) {
            --activeObserversCount;
        }
        if (activeObserversCount <= 0) {
            activeObserversCount = 0;
            initRetryObservable();
        }
    }

    /**
     * Fired on each new observer and on each timer tick.
     */
    public interface UserDataProviderHandlerListener {
        void onLongPollingProviderUpdated();
    }
}
