/*
 * Ties the controller connection to the foreground and background events from AppLifecycleState. A
 * background event starts a 15-second timer that then calls the controller's disconnect. A
 * foreground event cancels that timer and, while enabled, reads the panel status once, calling
 * reConnect unless the panel is connected or connecting. Each subscription field holds one pending
 * operation and is cleared by its handlers.
 */
package com.prilenia.core.viewmodel;

import com.lordemex.data.accounts.Controller;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * Keeps the controller connection in line with the app state: when the app comes to the
 * foreground the panel is reconnected if needed, and 15 seconds after it goes to the
 * background the controller is disconnected.
 */
public final class ControllerConnectionManager {

	private static ControllerConnectionManager instance;

	/**
	 * Each field holds at most one running operation; its result and error handlers set it back to
	 * null.
	 */
	private Subscription disconnectSubscription;
	private Subscription panelStatusSubscription;
	private Subscription appLifecycleSubscription;
	private Subscription retrySubscription;
	private boolean enabled = true;

	private ControllerConnectionManager() {

		// The lifecycle source is a BehaviorSubject, so a state it already holds is delivered at
		// once and onConnectionChanged can run before getInstance returns.
		observeAppLifecycle();
	}

	/**
	 * Used only by setEnabled(false); dropping the lifecycle subscription too means no events
	 * arrive until observeAppLifecycle runs again.
	 */
	private void unsubscribeAll() {
		// unsubscribe all
		RxJavaUtils.unSubscribe(panelStatusSubscription);
		panelStatusSubscription = null;

		RxJavaUtils.unSubscribe(disconnectSubscription);
		disconnectSubscription = null;

		RxJavaUtils.unSubscribe(appLifecycleSubscription);
		appLifecycleSubscription = null;

		RxJavaUtils.unSubscribe(retrySubscription);
		retrySubscription = null;
	}

	/**
	 * Disconnects the controller
	 */
	private void connectController() {
		final Controller controller = Injection.provideController();
		if (controller != null) {
			disconnectSubscription = controller.disconnect()
					.take(1)
					.subscribe(this::onDisconnectResult, this::onDisconnectError);
		}
	}

	/**
	 * Disconnects the controller after 15 seconds
	 */
	private void startRetryTimer() {
		// Only one countdown exists at a time; two background events 5 seconds apart lead to a
		// disconnect 15 seconds after the second.
		RxJavaUtils.unSubscribe(retrySubscription);
		// defer builds a fresh delayed emission; its single null item fires onRetryTimerFired,
		// which runs connectController's disconnect.
		retrySubscription = Observable.defer(() -> Observable.just(null).delay(15, TimeUnit.SECONDS))
				.subscribe((ignored) -> onRetryTimerFired(ignored), this::onRetryTimerError);
	}

	public static ControllerConnectionManager getInstance() {
		if (instance == null) {
			instance = new ControllerConnectionManager();
		}

		return instance;
	}

	private void onDisconnectResult(Boolean result) {
		disconnectSubscription = null;
	}

	private void onDisconnectError(Throwable e) {
		disconnectSubscription = null;
	}

	private void onRetryTimerFired(Object ignore) {
		connectController();
		retrySubscription = null;
	}

	private void onRetryTimerError(Throwable throwable) {
		retrySubscription = null;
	}

	private void onReconnectResult(Boolean connected) {
		panelStatusSubscription = null;
	}

	private void onStatusError(Throwable error) {
		panelStatusSubscription = null;
	}

	private void onConnectionChanged(Boolean isForeground) {
		if (isForeground) {
			cancelRetryTimer();
		} else {
			// Each background event starts a new timer, cancelling an earlier one.
			scheduleRetry();
		}
	}

	private void scheduleRetry() {
		startRetryTimer();
	}

	private void cancelRetryTimer() {
		if (retrySubscription != null) {
			retrySubscription.unsubscribe();
			retrySubscription = null;
		}

		subscribeToPanelStatus();
	}

	private void subscribeToPanelStatus() {
		if (enabled) {
			final Controller controller = Injection.provideController();
			if (controller != null) {
				// Drops an earlier status check so only the latest foreground event can trigger a
				// reconnect.
				RxJavaUtils.unSubscribe(panelStatusSubscription);
				panelStatusSubscription = controller.panelConnectionStatus()
						.compose(RxUtils.applySchedulers())
						.take(1)
						.flatMap((ControllerStatus status) -> {
							// Any status other than these two calls reConnect; these two map to
							// TRUE without a call.
							if (ControllerStatus.PANEL_CONNECTED != status && ControllerStatus.PANEL_CONNECTING != status) {
								return controller.reConnect();
							} else {
								return Observable.just(Boolean.TRUE);
							}
						})
						.take(1)
						.subscribe(this::onReconnectResult, this::onStatusError);
			}
		}
	}

	private void observeAppLifecycle() {
		if (appLifecycleSubscription == null || appLifecycleSubscription.isUnsubscribed()) {
			appLifecycleSubscription = AppLifecycleState.getInstance().subscribe((aBoolean) -> onConnectionChanged((boolean) aBoolean));
		}
	}

	/**
	 * Forces a new subscription even if the current one is live, so the latest lifecycle state is
	 * replayed and handled again.
	 */
	public void resubscribeAppLifecycle() {
		if (appLifecycleSubscription != null) {
			appLifecycleSubscription.unsubscribe();
		}
		observeAppLifecycle();
	}

	public void setEnabled(final boolean enabled) {
		// Returning early keeps a repeated setEnabled(true) from replaying the last state through
		// another subscription.
		if (enabled == this.enabled) {
			return;
		}
		this.enabled = enabled;
		if (this.enabled) {
			observeAppLifecycle();
		} else {
			unsubscribeAll();
		}
	}
}
