/*
 * Keeps one LuStatus long-polling request running while the controller status is PANEL_CONNECTED
 * or PANEL_CONNECTING and someone subscribes to the response stream, and republishes each response
 * through a BehaviorSubject. The status listener registered in the constructor sets isStarted and
 * starts or cancels the request. A new subscriber to getLuStatusObservable also starts it once the
 * handler is started. Each poll takes one response, pushes it, marks CONNECTED and polls again at
 * once. On error it marks CONNECTION_ERROR and polls again after ten seconds. The loop stops after
 * the current request once the handler is stopped or no observer remains.
 */
package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.LuStatusProvider;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

/**
 * Long Polling Requests handler
 */
public class LuStatusLongPollingHandler implements LuStatusProvider {

    /**
     * Wait before the next poll after a failed request.
     */
    private static final int ERROR_DELAY_SECONDS = 10;

    /**
     * Zero means the next poll follows a response immediately, because performLongPolling only
     * delays for values above zero.
     */
    private static final int REFRESH_DELAY_SECONDS = 0;

    private static final Long MIN_DELAY = 1000L;

    private final UserDataRequests userDataRequests;

    /**
     * Starts at DISCONNECTED, so getValue has a value from the start; it is written only through
     * updateCurrentStatus.
     */
    private final BehaviorSubject<ConnectionStatus> connectionStatus = BehaviorSubject.create(ConnectionStatus.DISCONNECTED);

    /**
     * Holds the latest response, so a late subscriber gets it at once.
     */
    private final BehaviorSubject<LuStatusResponse> responseSubject = BehaviorSubject.create();

    private final Observable<LuStatusResponse> responseObservable;

    /**
     * Subscription of the request in flight; each poll replaces it and disconnect cancels it.
     */
    private Subscription connectionSubscription;

    /**
     * Set by the controller status listener; it gates both starts for new observers and restarts
     * after each response.
     */
    private boolean isStarted;

    LuStatusLongPollingHandler(UserDataRequests userDataRequests,
                               Observable<ControllerStatus> statusObservable) {
        this.userDataRequests = userDataRequests;
        // doOnSubscribe hooks every new subscription, so polling can begin when an observer
        // arrives after the connection.
        this.responseObservable = responseSubject.doOnSubscribe(this::onNewObserver);
        // If a status arrives before any observer exists, connect only records isStarted and the
        // first subscriber starts the poll.
        addConnectionListener(statusObservable);
    }

    /**
     * adds status listener to connect/disconnect from long polling handler
     *
     * @param statusObservable async connection status observable
     */
    private void addConnectionListener(Observable<ControllerStatus> statusObservable) {
        statusObservable.subscribe(status -> {
            // Both connected and connecting panel states count as started; any other status stops
            // polling.
            if (status == ControllerStatus.PANEL_CONNECTED || status == ControllerStatus.PANEL_CONNECTING) {
                connect();
            } else {
                disconnect();
            }
        });
    }

    private void connect() {
        isStarted = true;
        // With no observers nothing is requested yet; onNewObserver starts polling later.
        if (responseSubject.hasObservers()) {
            startLongPollingRequest();
        }
    }

    private void disconnect() {
        isStarted = false;

        // Cancelling drops the pending request, so neither callback runs and no restart is
        // scheduled.
        stopLongPollingRequest();
    }

    private Observable<LuStatusResponse> getLongPollingObservable() {
        // All three arguments are null, and the request is subscribed on the io scheduler.
        return userDataRequests.getLuStatus(null, null, null)
                .subscribeOn(rx.schedulers.Schedulers.io());
    }

    private void onNewObserver() {
        if (isStarted) {
            startLongPollingRequest();
        }
    }

    private void performLongPolling(final int delaySeconds) {

        // Skips CONNECTING while already CONNECTED, so back-to-back polls keep the status at
        // CONNECTED.
        if (!ConnectionStatus.CONNECTED.equals(connectionStatus.getValue())) {
            updateCurrentStatus(ConnectionStatus.CONNECTING);
        }
        final Observable<LuStatusResponse> longPollingObservable = getLongPollingObservable();

        //perform long polling

        Observable<LuStatusResponse> observableToSubscribe;

        if (delaySeconds > 0) {
            //do a delayed long polling
            observableToSubscribe = RxUtils.getDelayedObservable(delaySeconds, longPollingObservable);
        } else {
            //do a long polling
            observableToSubscribe = longPollingObservable;
        }

        // take(1) ends each subscription after one response; the next poll is a fresh subscription
        // started from the callback.
        connectionSubscription = observableToSubscribe.take(1)
                .subscribe(response -> {
                    responseSubject.onNext(response);
                    updateCurrentStatus(ConnectionStatus.CONNECTED);

                    //re-start long polling (no delay)
                    restartLongPolling(REFRESH_DELAY_SECONDS);
                }, e -> {
                    e.printStackTrace();
                    // Failure sets CONNECTION_ERROR, and the restart waits ERROR_DELAY_SECONDS
                    // (10) instead of polling at once.
                    updateCurrentStatus(ConnectionStatus.CONNECTION_ERROR);

                    //re-start long polling (forced delay due to error)
                    restartLongPolling(ERROR_DELAY_SECONDS);
                });
    }

    private void restartLongPolling(final int delaySeconds) {
        // Checked again at each restart, so a disconnect or the last observer leaving ends the
        // loop.
        if (isStarted && responseSubject.hasObservers()) {
            performLongPolling(delaySeconds);
        }
    }

    private void startLongPollingRequest() {
        // Continues only when RxJavaUtils.isUnSubscribed(connectionSubscription) returns true;
        // otherwise connect and onNewObserver start nothing new.
        if (!RxJavaUtils.isUnSubscribed(connectionSubscription)) {
            return;
        }
        updateCurrentStatus(ConnectionStatus.CONNECTING);
        performLongPolling(REFRESH_DELAY_SECONDS);
    }

    private void stopLongPollingRequest() {
        if (connectionSubscription != null) {
            connectionSubscription.unsubscribe();
        }
    }

    private void updateCurrentStatus(ConnectionStatus currentStatus) {
        // Emits only on change: while CONNECTING is current, another CONNECTING is dropped but
        // CONNECTED is pushed.
        if (connectionStatus.getValue() == null || currentStatus != connectionStatus.getValue()) {
            connectionStatus.onNext(currentStatus);

        }
    }

    @Override
    public Observable<LuStatusResponse> getLuStatusObservable() {
        // Returns the same doOnSubscribe-wrapped stream on every call.
        return responseObservable;
    }
}
