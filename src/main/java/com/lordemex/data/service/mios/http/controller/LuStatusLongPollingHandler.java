package com.lordemex.data.service.mios.http.controller;

import com.lordemex.data.service.mios.LuStatusProvider;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.LuStatusResponse;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;

import l.e_2;
import l.l_2;
import l.t.a_2;

/**
 * Long Polling Requests handler
 */
public class LuStatusLongPollingHandler implements LuStatusProvider {

    private static final int ERROR_DELAY_SECONDS = 10;

    private static final int REFRESH_DELAY_SECONDS = 0;

    private static final Long MIN_DELAY = 1000L;

    private final UserDataRequests userDataRequests;

    private final a_2<ConnectionStatus> connectionStatus = a_2.d1(ConnectionStatus.DISCONNECTED);

    private final a_2<LuStatusResponse> responseSubject = a_2.c1();

    private final e_2<LuStatusResponse> responseObservable;

    private l_2 connectionSubscription;

    private boolean isStarted;

    LuStatusLongPollingHandler(UserDataRequests userDataRequests,
                               e_2<ControllerStatus> statusObservable) {
        this.userDataRequests = userDataRequests;
        this.responseObservable = responseSubject.w(this::onNewObserver);
        addConnectionListener(statusObservable);
    }

    /**
     * adds status listener to connect/disconnect from long polling handler
     *
     * @param statusObservable async connection status observable
     */
    private void addConnectionListener(e_2<ControllerStatus> statusObservable) {
        statusObservable.u0(status -> {
            if (status == ControllerStatus.PANEL_CONNECTED || status == ControllerStatus.PANEL_CONNECTING) {
                connect();
            } else {
                disconnect();
            }
        });
    }

    private void connect() {
        isStarted = true;
        if (responseSubject.g1()) {
            startLongPollingRequest();
        }
    }

    private void disconnect() {
        isStarted = false;

        stopLongPollingRequest();
    }

    private e_2<LuStatusResponse> getLongPollingObservable() {
        return userDataRequests.getLuStatus(null, null, null)
                .w0(l.s.a_2.c());
    }

    private void onNewObserver() {
        if (isStarted) {
            startLongPollingRequest();
        }
    }

    private void performLongPolling(final int delaySeconds) {

        if (!ConnectionStatus.CONNECTED.equals(connectionStatus.f1())) {
            updateCurrentStatus(ConnectionStatus.CONNECTING);
        }
        final e_2<LuStatusResponse> longPollingObservable = getLongPollingObservable();

        //perform long polling

        e_2<LuStatusResponse> observableToSubscribe;

        if (delaySeconds > 0) {
            //do a delayed long polling
            observableToSubscribe = RxUtils.getDelayedObservable(delaySeconds, longPollingObservable);
        } else {
            //do a long polling
            observableToSubscribe = longPollingObservable;
        }

        connectionSubscription = observableToSubscribe.C0(1)
                .v0(response -> {
                    responseSubject.onNext(response);
                    updateCurrentStatus(ConnectionStatus.CONNECTED);

                    //re-start long polling (no delay)
                    restartLongPolling(REFRESH_DELAY_SECONDS);
                }, e -> {
                    e.printStackTrace();
                    updateCurrentStatus(ConnectionStatus.CONNECTION_ERROR);

                    //re-start long polling (forced delay due to error)
                    restartLongPolling(ERROR_DELAY_SECONDS);
                });
    }

    private void restartLongPolling(final int delaySeconds) {
        if (isStarted && responseSubject.g1()) {
            performLongPolling(delaySeconds);
        }
    }

    private void startLongPollingRequest() {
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
        if (connectionStatus.f1() == null || currentStatus != connectionStatus.f1()) {
            connectionStatus.onNext(currentStatus);

        }
    }

    @Override
    public e_2<LuStatusResponse> getLuStatusObservable() {
        return responseObservable;
    }
}
