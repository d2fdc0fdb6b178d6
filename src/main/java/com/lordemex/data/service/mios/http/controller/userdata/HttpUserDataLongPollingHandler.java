/*
 * Keeps an HTTP controller's user data current by polling it one request cycle at a time, and
 * publishes the connection status and the controller network type as replaying streams. Each cycle
 * lives in the single connectionSubscription; its success or error callback releases it and calls
 * restartLongPollingIfNeeded, which decides whether and how the next cycle runs.
 * restartLongPolling picks between performLongPolling, which polls status and fetches full user
 * data when LongPollingUtils.shouldUpdateUserData asks for it, and refreshControllerDetails, which
 * re-reads controller details for controllers on a mobile network. Callers drive it through start,
 * disconnect, setConnectedToInternet and refreshControllerNetworkType, and read fetched data
 * through getUserDataProvider.
 */
package com.lordemex.data.service.mios.http.controller.userdata;

import android.text.TextUtils;

import com.lordemex.data.application.Injection;
import com.lordemex.data.service.ControllerNetworkTypeProvider;
import com.lordemex.data.service.DataDecoder;
import com.lordemex.data.service.mios.UserDataProvider;
import com.lordemex.data.service.mios.http.controller.ControllerCompleteProvider;
import com.lordemex.data.service.mios.http.controller.UserDataRequests;
import com.lordemex.data.service.mios.http.controller.userdata.utils.LongPollingUtils;
import com.lordemex.data.service.mios.http.controller.userdata.utils.UserDataSubscribersHandler;
import com.lordemex.data.service.mios.http.retrofit.interceptors.SessionHeaderInterceptor;
import com.lordemex.data.service.mios.models.configuration.Controller;
import com.lordemex.data.service.mios.models.controller.ControllerNetworkType;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpStatusUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserData;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserDataUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceBuilder;
import com.lordemex.data.utils.RxJavaUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class HttpUserDataLongPollingHandler implements ControllerNetworkTypeProvider {

    /**
     * Matched case-insensitively against status bodies and also used as the message of the error
     * thrown for them, so updateStatusOnLongPollError can map that error to PANEL_IS_DOWN.
     */
    private static final String CONTROLLER_RELOADING_STATUS = "Exiting";

    /**
     * Seconds to wait before retrying after an error; also the delay value sent with status
     * requests when not connecting.
     */
    private static final int ERROR_DELAY_SECONDS = 30;

    /**
     * Seconds start() waits for a connected-or-not answer before reporting false.
     */
    private static final int CONTROLLER_LONG_POLLING_DELAY = 60;

    /**
     * Zero means the next step runs at once instead of behind a timer.
     */
    private static final int STATUS_REFRESH_DELAY_SECONDS = 0;

    /**
     * Holds the one in-flight poll or refresh; callbacks unsubscribe it but leave it set, and a
     * non-null value is what lets getLongPollingDelay and getRefreshControllerDelay pick their
     * longer delays, while null marks a cycle started from idle.
     */
    private Subscription connectionSubscription;
    /**
     * Both subjects replay their latest value, so getValue() reads the current state and new subscribers
     * get it immediately.
     */
    private final BehaviorSubject<ControllerStatus> panelConnectionStatus = BehaviorSubject.create();
    private final BehaviorSubject<ControllerNetworkType> controllerNetworkType = BehaviorSubject.create();

    private final UserDataRequests userDataRequests;
    private final HttpUserDataParser userDataParser;
    private final ControllerCompleteProvider controllerCompleteProvider;

    private final HttpUserDataHandler userDataHandler;
    private final UserDataSubscribersHandler observersListener;

    /**
     * Starts true and only setConnectedToInternet changes it; while false,
     * restartLongPollingIfNeeded reports PANEL_CONNECTION_LOST instead of polling.
     */
    private boolean isConnectedToInternet = true;

    public HttpUserDataLongPollingHandler(final UserDataRequests userDataRequests,
                                          final DataDecoder<HttpUserData> userDataDecoder,
                                          final ControllerCompleteProvider controllerCompleteProvider) {
        this.userDataRequests = userDataRequests;
        this.userDataParser = new HttpUserDataParser(userDataDecoder);
        this.controllerCompleteProvider = controllerCompleteProvider;

        // Seeds the status before anything subscribes, so getValue() is never null for later
        // comparisons.
        updateCurrentStatus(ControllerStatus.PANEL_DISCONNECTED);

        // Created after the status is seeded because the handler's connected stream maps
        // panelConnectionStatus.
        observersListener = createUserDataProviderHandler();
        userDataHandler = new HttpUserDataHandler(observersListener);
    }

    /**
     * The handler gets restartLongPollingIfNeeded as its callback and a stream that is true only
     * while the status is PANEL_CONNECTED.
     */
    private UserDataSubscribersHandler createUserDataProviderHandler() {
        return new UserDataSubscribersHandler(this::restartLongPollingIfNeeded, getPanelConnectionStatus().map(status -> status == ControllerStatus.PANEL_CONNECTED));
    }

    /**
     * Resolves to one Boolean: true once connected, or while connecting if a user data copy
     * already exists, false for any other status; connecting without a copy emits nothing until
     * the status changes, and after 60 seconds without an answer the timeout turns into false.
     */
    private Observable<Boolean> getConnectedObservable() {
        return panelConnectionStatus
                .map(status -> {
                    if (ControllerStatus.PANEL_CONNECTED.equals(status)) {
                        return Boolean.TRUE;
                    } else if (ControllerStatus.PANEL_CONNECTING.equals(status)) {
                        return getUserDataProvider().hasUserDataCopy() ? Boolean.TRUE : null;
                    } else {
                        return Boolean.FALSE;
                    }
                })
                .filter(aBoolean -> aBoolean != null)
                .timeout(CONTROLLER_LONG_POLLING_DELAY, TimeUnit.SECONDS)
                .onErrorReturn(throwable -> Boolean.FALSE)
                .take(1);
    }

    /**
     * Thirty seconds only when a cycle has run before and the status is neither connecting nor
     * connected, as after a failed cycle; e.g. after PANEL_CONNECTION_ERROR the next poll waits 30
     * s, while the first poll or one after a success runs at once.
     */
    private int getLongPollingDelay() {
        final ControllerStatus status = panelConnectionStatus.getValue();
        return (connectionSubscription != null && status != ControllerStatus.PANEL_CONNECTING && status != ControllerStatus.PANEL_CONNECTED) ? ERROR_DELAY_SECONDS : STATUS_REFRESH_DELAY_SECONDS;
    }

    /**
     * With no previous update, fetches full user data and pairs it with no status update;
     * otherwise polls status with the previous status update (null right after a full fetch) and
     * either refetches full data, clearing the status update, or keeps the old full data paired
     * with the new status.
     */
    private Observable<HttpUserDataUpdate> getLongPollingObservable(final HttpUserDataUpdate lastUserDataUpdate) {
        if (lastUserDataUpdate == null) {
            return getUpdateUserDataObservable(null).map(httpUserData -> new HttpUserDataUpdate(httpUserData, null));
        }
        return getStatusDataObservable(lastUserDataUpdate.statusUpdate).flatMap(statusUpdate -> {
            if (LongPollingUtils.shouldUpdateUserData(lastUserDataUpdate.fullUserData.dataVersion, statusUpdate)) {
                return getUpdateUserDataObservable(lastUserDataUpdate).map(httpUserData -> new HttpUserDataUpdate(httpUserData, null));
            } else {
                return Observable.just(new HttpUserDataUpdate(lastUserDataUpdate.fullUserData, statusUpdate));
            }
        });
    }

    /**
     * Sixty seconds only when a cycle has run before, the network type is known and the controller
     * reports using2G as 1; otherwise zero, so the first check and the check after
     * refreshControllerNetworkType run immediately.
     */
    private int getRefreshControllerDelay(final Controller.Complete controllerComplete, final ControllerNetworkType controllerNetworkType) {
        return connectionSubscription != null && controllerNetworkType != null && isIntegerTrue(controllerComplete.details.using2G) ? 60 : 0;
    }

    /**
     * Sends the data version and load time of the previous status update, both null on the first
     * status poll.
     */
    private Observable<HttpStatusUpdate> getStatusDataObservable(final HttpStatusUpdate lastStatusUpdate) {
        Long dataVersion = null;
        Long loadtime = null;
        if (lastStatusUpdate != null) {
            dataVersion = lastStatusUpdate.dataVersion;
            loadtime = lastStatusUpdate.loadTime;
        }
        final ControllerStatus status = panelConnectionStatus.getValue();
        // Passed as the request's delay value: 0 while connecting, 30 otherwise.
        final long delay = ControllerStatus.PANEL_CONNECTING.equals(status) ? 0 : ERROR_DELAY_SECONDS;
        return userDataRequests.getStatus(dataVersion, loadtime, delay)
                .map(jsonString -> {
                    // An empty body or the reloading marker becomes an error carrying the marker
                    // as message; propagate wraps this checked exception, so
                    // updateStatusOnLongPollError finds the marker on the cause and reports
                    // PANEL_IS_DOWN.
                    if (TextUtils.isEmpty(jsonString) || jsonString.equalsIgnoreCase(CONTROLLER_RELOADING_STATUS)) {
                        throw rx.exceptions.Exceptions.propagate(new Exception(CONTROLLER_RELOADING_STATUS));
                    }
                    try {
                        return userDataParser.parseStatusData(jsonString);
                    } catch (IOException e) {
                        throw rx.exceptions.Exceptions.propagate(e);
                    }
                });
    }

    private Observable<HttpUserData> getUpdateUserDataObservable(final HttpUserDataUpdate lastUserDataUpdate) {
        // Passes the previous full data version, or null for the first fetch.
        return userDataRequests.getUserData(lastUserDataUpdate == null ? null : lastUserDataUpdate.fullUserData.dataVersion)
                .map(jsonString -> {
                    // An empty body fails with a message-less exception, which
                    // updateStatusOnLongPollError maps to PANEL_CONNECTION_ERROR.
                    if (TextUtils.isEmpty(jsonString)) {
                        throw new RuntimeException();
                    }
                    try {
                        final HttpUserData userData = userDataParser.parseUserData(jsonString);
                        // Replaces every decoded device with a copy whose status is -1; setValue
                        // on the entry writes the copy back into the devices map.
                        for (Map.Entry<String, HttpDevice> entry : userData.devices.entrySet()) {
                            entry.setValue(new HttpDeviceBuilder(entry.getValue()).setStatus(-1).create());
                        }
                        return userData;
                    } catch (IOException e) {
                        throw rx.exceptions.Exceptions.propagate(e);
                    }
                });
    }

    /**
     * True only for the value 1; null and any other number give false.
     */
    private static boolean isIntegerTrue(final Integer integer) {
        return Integer.valueOf(1).equals(integer);
    }

    private boolean isNotDisconnected() {
        return !ControllerStatus.PANEL_DISCONNECTED.equals(panelConnectionStatus.getValue());
    }

    /**
     * Reads the delay and the last update before scheduling, so the cycle works on the data
     * current when it was planned; with a delay, PANEL_CONNECTING is set only when the timer
     * fires.
     */
    private void performLongPolling() {
        final int delay = getLongPollingDelay();
        final HttpUserDataUpdate lastUserDataUpdate = userDataHandler.getCurrentUserDataUpdateValue();

        final Observable<HttpUserDataUpdate> observable;
        if (delay > 0) {
            observable = Observable.timer(delay, TimeUnit.SECONDS).flatMap(aLong -> {
                updateStatusConnecting();
                return getLongPollingObservable(lastUserDataUpdate);
            });
        } else {
            updateStatusConnecting();
            observable = getLongPollingObservable(lastUserDataUpdate);
        }

        // Drops any earlier cycle so only one request runs at a time.
        RxJavaUtils.unSubscribe(connectionSubscription);
        connectionSubscription = observable
                .take(1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(httpUserDataUpdate -> {
                    // Released first because restartLongPollingIfNeeded only schedules a new cycle
                    // when the current subscription reports itself unsubscribed.
                    RxJavaUtils.unSubscribe(connectionSubscription);
                    // The handler's returned update, not the raw one, supplies the 2G flag.
                    final HttpUserDataUpdate newHttpUserData = userDataHandler.onNewUserDataUpdate(httpUserDataUpdate);
                    updateCurrentStatus(ControllerStatus.PANEL_CONNECTED);
                    updateControllerNetworkType(isIntegerTrue(newHttpUserData.fullUserData.isUsing2G));
                    restartLongPollingIfNeeded();
                }, throwable -> {
                    timber.log.Timber.e("Http user data update error: %s", throwable.getMessage());
                    throwable.printStackTrace();
                    RxJavaUtils.unSubscribe(connectionSubscription);
                    // Status is set before the restart check because that check branches on it.
                    updateStatusOnLongPollError(throwable);
                    restartLongPollingIfNeeded();
                });
    }

    /**
     * Same single-cycle pattern as performLongPolling, but fetches controller details instead of
     * user data.
     */
    private void refreshControllerDetails(final int delay) {
        final Observable<Controller.Complete> observable;
        if (delay > 0) {
            observable = Observable.timer(delay, TimeUnit.SECONDS).flatMap(aLong -> {
                controllerCompleteProvider.refresh();
                return controllerCompleteProvider.getControllerObservable();
            });
        } else {
            controllerCompleteProvider.refresh();
            observable = controllerCompleteProvider.getControllerObservable();
        }

        RxJavaUtils.unSubscribe(connectionSubscription);
        connectionSubscription = observable
                .take(1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(controllerComplete -> {
                    RxJavaUtils.unSubscribe(connectionSubscription);
                    // A null result counts as not on 2G, so the type becomes DEFAULT and the next
                    // restart long-polls; only a 2G controller is marked connected here, since
                    // while user data exists it keeps cycling through this method instead of
                    // performLongPolling.
                    final boolean isUsing2G = controllerComplete != null && isIntegerTrue(controllerComplete.details.using2G);
                    updateControllerNetworkType(isUsing2G);
                    if (isUsing2G) {
                        updateCurrentStatus(ControllerStatus.PANEL_CONNECTED);
                    }
                    restartLongPollingIfNeeded();
                }, throwable -> {
                    RxJavaUtils.unSubscribe(connectionSubscription);
                    updateStatusOnLongPollError(throwable);
                    restartLongPollingIfNeeded();
                });
    }

    /**
     * Without controller details, fetches them at once. With details, a controller whose type is
     * MOBILE_NETWORK or still unknown, and that already has user data, gets a details refresh; all
     * others long-poll. E.g. a 2G controller after a refresh: type MOBILE_NETWORK, subscription
     * set, using2G 1, so it refreshes again after 60 s.
     */
    private void restartLongPolling() {
        final Controller.Complete controller = controllerCompleteProvider.getCurrentValue();
        if (controller == null) {
            refreshControllerDetails(STATUS_REFRESH_DELAY_SECONDS);
        } else {
            final HttpUserData userData = userDataHandler.getCurrentUserDataValue();
            final ControllerNetworkType controllerNetworkType = this.controllerNetworkType.getValue();
            final boolean isGsm = userData != null && (controllerNetworkType == ControllerNetworkType.MOBILE_NETWORK || controllerNetworkType == null);
            if (isGsm) {
                final int delay = getRefreshControllerDelay(controller, controllerNetworkType);
                refreshControllerDetails(delay);
            } else {
                performLongPolling();
            }
        }
    }

    /**
     * Stops polling when the account's controller is on new firmware; otherwise acts only when no
     * cycle is running.
     */
    private void restartLongPollingIfNeeded() {
        final com.lordemex.data.accounts.Controller controller = Injection.provideController();
        if (controller != null && controller.isOnNewFirmware()) {
            timber.log.Timber.e("Not connected to a Vera controller. Stopping Long Polling.");
            stopLongPolling();
            return;
        }

        if (RxJavaUtils.isUnSubscribed(connectionSubscription)) {
            if (isNotDisconnected()) {
                if (isConnectedToInternet) {
                    final ControllerStatus status = panelConnectionStatus.getValue();
                    // With nobody observing and the panel connected, polling pauses; nulling the
                    // subscription makes the next restart run without the error delay.
                    if (!observersListener.isActive() && ControllerStatus.PANEL_CONNECTED.equals(status)) {
                        connectionSubscription = null;
                    } else {
                        restartLongPolling();
                    }
                } else {
                    // Offline: report the loss and start nothing.
                    updateCurrentStatus(ControllerStatus.PANEL_CONNECTION_LOST);
                }
            } else {
                // A disconnected status still restarts, e.g. after a session renew error was
                // reported as PANEL_DISCONNECTED.
                RxJavaUtils.unSubscribe(connectionSubscription);
                restartLongPolling();
            }
        }
    }

    private void stopLongPolling() {
        RxJavaUtils.unSubscribe(connectionSubscription);
        connectionSubscription = null;
    }

    /**
     * true gives MOBILE_NETWORK, false gives DEFAULT.
     */
    private void updateControllerNetworkType(boolean isGsm) {
        updateControllerNetworkType(isGsm ? ControllerNetworkType.MOBILE_NETWORK : ControllerNetworkType.DEFAULT);
    }

    /**
     * Emits only on change so subscribers get no repeats; a null current value, initially or after
     * refreshControllerNetworkType, always lets the new type through.
     */
    private void updateControllerNetworkType(final ControllerNetworkType controllerNetworkType) {
        final ControllerNetworkType oldNetworkType = this.controllerNetworkType.getValue();
        if (oldNetworkType == null || controllerNetworkType != oldNetworkType) {
            this.controllerNetworkType.onNext(controllerNetworkType);
        }
    }

    /**
     * Same change-only rule for the status.
     */
    private void updateCurrentStatus(final ControllerStatus currentStatus) {
        final ControllerStatus oldStatus = panelConnectionStatus.getValue();
        if (oldStatus == null || currentStatus != oldStatus) {
            panelConnectionStatus.onNext(currentStatus);
        }
    }

    /**
     * Leaves PANEL_CONNECTED untouched, so routine polls don't flip a connected panel back to
     * connecting.
     */
    private void updateStatusConnecting() {
        ControllerStatus status = panelConnectionStatus.getValue();
        if (!ControllerStatus.PANEL_CONNECTED.equals(status)) {
            updateCurrentStatus(ControllerStatus.PANEL_CONNECTING);
        }
    }

    /**
     * Uses the cause's message when a cause exists, otherwise the throwable's own, trimmed. The
     * reloading marker gives PANEL_IS_DOWN, a session renew or unreachable endpoint error gives
     * PANEL_DISCONNECTED, and anything else, a null message included, gives
     * PANEL_CONNECTION_ERROR.
     */
    private void updateStatusOnLongPollError(final Throwable throwable) {
        final Throwable cause = throwable == null ? null : throwable.getCause();
        final String errorMessage = cause == null ? (throwable == null) ? null : throwable.getMessage() : cause.getMessage();
        final String message = errorMessage == null ? null : errorMessage.trim();

        final ControllerStatus status;
        if (CONTROLLER_RELOADING_STATUS.equalsIgnoreCase(message)) {
            status = ControllerStatus.PANEL_IS_DOWN;
        } else if (SessionHeaderInterceptor.isRenewSessionError(message) || SessionHeaderInterceptor.isEndpointUnreachableError(message)) {
            status = ControllerStatus.PANEL_DISCONNECTED;
        } else {
            status = ControllerStatus.PANEL_CONNECTION_ERROR;
        }

        updateCurrentStatus(status);
    }

    /**
     * Cancels the cycle before setting PANEL_DISCONNECTED and emits true at once.
     */
    public Observable<Boolean> disconnect() {
        stopLongPolling();
        updateCurrentStatus(ControllerStatus.PANEL_DISCONNECTED);
        return Observable.just(Boolean.TRUE);
    }

    /**
     * Falls back to PANEL_DISCONNECTED if no status has been published.
     */
    public ControllerStatus getConnectionStatus() {
        final ControllerStatus status = panelConnectionStatus.getValue();
        return status == null ? ControllerStatus.PANEL_DISCONNECTED : status;
    }

    @Override
    public ControllerNetworkType getControllerNetworkType() {
        // Null until a network type is determined, and again after refreshControllerNetworkType.
        return controllerNetworkType.getValue();
    }

    @Override
    public Observable<ControllerNetworkType> getControllerNetworkTypeObservable() {
        // Hides the null reset so subscribers see only real types.
        return controllerNetworkType.filter(controllerNetworkType -> controllerNetworkType != null);
    }

    public Observable<ControllerStatus> getPanelConnectionStatus() {
        return panelConnectionStatus;
    }

    public UserDataProvider getUserDataProvider() {
        return userDataHandler;
    }

    @Override
    public void refreshControllerNetworkType() {
        // Clearing the type makes getRefreshControllerDelay return 0 and lets restartLongPolling
        // pick a details refresh when user data exists, so the type is re-read at once.
        controllerNetworkType.onNext(null);
        stopLongPolling();
        restartLongPolling();
    }

    /**
     * Acts only on a change. Back online from PANEL_DISCONNECTED forces a new cycle, otherwise the
     * usual restart check runs; going offline reports PANEL_CONNECTION_LOST unless already
     * disconnected, then cancels the cycle.
     */
    public void setConnectedToInternet(boolean isConnected) {
        if (isConnected != isConnectedToInternet) {
            isConnectedToInternet = isConnected;
            if (isConnected) {
                if (ControllerStatus.PANEL_DISCONNECTED.equals(panelConnectionStatus.getValue())) {
                    stopLongPolling();
                    restartLongPolling();
                } else {
                    restartLongPollingIfNeeded();
                }
            } else {
                if (isNotDisconnected()) {
                    updateCurrentStatus(ControllerStatus.PANEL_CONNECTION_LOST);
                }
                stopLongPolling();
            }
        }
    }

    /**
     * Marks connecting, starts a cycle if none is running, and returns the one-shot answer of
     * getConnectedObservable.
     */
    public Observable<Boolean> start() {
        updateStatusConnecting();
        restartLongPollingIfNeeded();
        return getConnectedObservable();
    }

}
