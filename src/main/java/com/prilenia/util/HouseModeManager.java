/*
 * Tracks the hub's house mode for the UI and publishes it as a HouseModeConfig through a
 * BehaviorSubject. Every subscription to stateStream counts as a listener: the first one starts
 * the server query stream, later ones get the cached config re-emitted, and when the count reaches
 * zero the query subscription is dropped. setMode applies the requested mode locally at once,
 * sends the change command, and starts a countdown for the mode's delay. Server updates, the
 * countdown ending and command errors all pass through applyMode. applyMode ignores input older
 * than the last accepted change unless the caller forces it.
 */
package com.prilenia.util;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.domain.housemode.HouseModeChangeCommand;
import com.lordemex.domain.housemode.HouseModeQuery;
import com.lordemex.domain.housemode.config.HouseModeConfig;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.observables.ConnectableObservable;
import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

/**
 * HouseMode manager class that allows state change by the UI projecting a house mode delay into
 * the current mode.
 */

public class HouseModeManager {

    /**
     * Query results with nulls removed, passed on only when the mode type changes. A single
     * subscription at a time is held in modeSubscription.
     */
    private final Observable<HouseMode> modeObservable;
    /**
     * A BehaviorSubject, so each new listener gets the latest config as soon as it subscribes.
     */
    private final Subject<HouseModeConfig, HouseModeConfig> modeSubject;
    /**
     * The subject wrapped in hooks, so that subscribing and unsubscribing drive acquire and
     * release.
     */
    private final Observable<HouseModeConfig> stateObservable;

    /**
     * The time at which applyMode last accepted a change. A server update whose timestamp is not
     * later than this is dropped.
     */
    private long lastModeChangeMillis;

    private HouseModeConfig currentMode;

    /**
     * The latest delay the server reported. setMode uses it for every mode other than HOME.
     */
    private int modeDelay;
    /**
     * The number of active stateStream subscribers.
     */
    private int pendingCount;

    private Subscription modeSubscription;
    private Subscription delaySubscription;

    public HouseModeManager() {
        modeSubject = BehaviorSubject.create();

        // A placeholder (OTHER/OTHER, not loading, no delay) that is emitted until real data
        // arrives.
        currentMode = new HouseModeConfig(HouseMode.ModeType.OTHER, HouseMode.ModeType.OTHER, false, 0);

        modeObservable =
                modeStream();

        HouseModeManager self = this;
        stateObservable = modeSubject.doOnSubscribe(() -> {
                    self.acquire();
                }
        ).doOnUnsubscribe(() -> {
            self.release();
        });
    }

    private static Observable<HouseMode> modeStream() {
        // distinctUntilChanged keys on modeType, so an update that changes only the delay or the
        // timestamp of the same mode is never delivered.
        return new HouseModeQuery().execute().filter(mode -> mode != null).distinctUntilChanged(mode -> mode.modeType);
    }

    public Observable<HouseModeConfig> stateStream() {
        return stateObservable;
    }

    public HouseMode.ModeType currentModeType() {
        return currentMode.getPreviousHouseMode();
    }

    /**
     * A missing delay counts as 0.
     */
    private int delayOf(HouseMode houseMode) {
        int delay = 0;
        if (houseMode.modeChangeDelay != null) {
            delay = houseMode.modeChangeDelay;
        }
        return delay;
    }

    private void onModeChanged(HouseMode houseMode) {
        // Remembers the server delay so that later setMode calls can count it down.
        modeDelay = houseMode.modeChangeDelay != null ? houseMode.modeChangeDelay : 0;
        // Not forced, so only a newer timestamp is accepted. The current loading flag is passed
        // through, so a server update does not end a countdown the UI is showing.
        applyMode(houseMode.modeType, houseMode.localTimeStamp, delayOf(houseMode), false, currentMode.isLoading());
    }

    /**
     * The command failed, so this forces a rollback to the mode that was current before setMode
     * and clears loading.
     */
    private void onModeError(HouseMode.ModeType oldMode, long fromTimestamp, int delay, Throwable throwable) {
        throwable.printStackTrace();
        applyMode(oldMode, fromTimestamp, delay, true, false);
    }

    /**
     * The countdown is over, so this forces the requested mode in with loading off. It returns
     * TRUE only so that it can sit inside map.
     */
    private Boolean onDelayElapsed(HouseMode.ModeType mode, long fromTimestamp, int delay, Long ignored) {
        applyMode(mode, fromTimestamp, delay, true, false);
        return Boolean.TRUE;
    }

    /**
     * If no query subscription is running, this starts one. Otherwise it re-emits the cached
     * config, and that emission reaches every listener.
     */
    private void acquire() {
        pendingCount++;
        if (RxJavaUtils.isUnSubscribed(modeSubscription)) {
            modeSubscription = modeObservable.subscribe(
                    this::onModeChanged, Throwable::printStackTrace);
        } else {
            modeSubject.onNext(currentMode);
        }
    }

    private void release() {
        pendingCount--;
        // Clamps at zero so that extra releases cannot drive the count negative.
        if (pendingCount <= 0) {
            pendingCount = 0;
            RxJavaUtils.unSubscribe(modeSubscription);
        }
    }

    private void applyMode(HouseMode.ModeType newMode, long fromTimestamp, int delayed, boolean cancelLoading, boolean loading) {
        // Accepts the change when it is newer or forced. For example, with lastModeChangeMillis at
        // 1000, a server timestamp of 900 is ignored, 1100 is accepted, and a forced call always
        // passes.
        if (fromTimestamp > lastModeChangeMillis || cancelLoading) {
            lastModeChangeMillis = System.currentTimeMillis();

            HouseMode.ModeType pendingMode;
            // Re-applying the mode that is already current keeps the stored previous mode. So with
            // current AWAY and previous HOME, applying AWAY again leaves previous at HOME, while
            // applying NIGHT makes current NIGHT and previous AWAY.
            if (newMode == currentMode.getCurrentHouseMode()) {
                newMode = currentMode.getCurrentHouseMode();
                pendingMode = currentMode.getPreviousHouseMode();
            } else {
                pendingMode = currentMode.getCurrentHouseMode();
            }
            // Builds a new config instead of changing the old one, and only that new instance is
            // emitted.
            currentMode = currentMode.copy(newMode, pendingMode, loading, delayed);

            modeSubject.onNext(currentMode);
        }
    }

    /**
     * The command starts at once through connect, even if the caller never subscribes. replay(1)
     * gives late subscribers the last item and the terminal event.
     */
    public Observable<Object> setMode(HouseMode.ModeType mode, boolean skipDelay) {

        // Captured before applyMode changes currentMode, so the error path can roll back to it.
        HouseMode.ModeType oldMode = currentMode.getCurrentHouseMode();
        long fromTimestamp = lastModeChangeMillis;

        // HOME or skipDelay means no delay; otherwise the last server delay is used. For example,
        // with modeDelay 30, AWAY counts down 30 seconds and HOME counts down 0.
        int delay = mode == HouseMode.ModeType.HOME || skipDelay ? 0 : modeDelay;
        // The local timestamp is normally later than lastModeChangeMillis, so the optimistic mode
        // shows right away, marked as loading unless the delay is skipped.
        applyMode(mode, System.currentTimeMillis(), delay, false, !skipDelay);

        ConnectableObservable<Object> modeChangeCommand = new HouseModeChangeCommand(mode)
                .execute().doOnError(throwable -> onModeError(oldMode, fromTimestamp, delay, throwable)).serialize().replay(1);
        modeChangeCommand.connect();

        // Cancels any earlier countdown, so only the timer from the latest setMode fires.
        if (RxJavaUtils.isSubscribed(delaySubscription)) {
            RxJavaUtils.unSubscribe(delaySubscription);
        }

        // With skipDelay no timer starts. The mode stays applied with loading off, and only a
        // command error can revert it. A zero delay without skipDelay still runs a timer, which
        // fires at once and clears loading.
        if (!skipDelay) {
            delaySubscription = Observable.timer(delay, TimeUnit.SECONDS).map(tick -> this.
                    onDelayElapsed(mode, fromTimestamp, delay, tick)).subscribe();
        }

        return modeChangeCommand;
    }
}
