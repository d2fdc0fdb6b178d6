/*
 * Reacts to account connection states. A missing or logged-out state opens login. A failed token
 * refresh clears session data on an IO thread, then hides the progress bar and opens login whether
 * the clearing succeeded or not. The first logged-in notification checks the notification
 * permission and resends the stored push token.
 */
package com.prilenia.core;

import com.prilenia.presenter.ConnectionWatcher;
import com.prilenia.presenter.MainView;
import com.prilenia.startup.PushRegistrar;
import com.prilenia.ui8.utils.ControllerSetup;
import com.lordemex.android.R;
import com.lordemex.data.accounts.AccountConnectionState;
import com.lordemex.data.utils.RxUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

public class AccountStatusCallback extends ConnectionWatcher {

	private final MainView view;

	/**
	 * Enabled right away, so it reacts from the first notification.
	 */
	public AccountStatusCallback(MainView view) {
		setEnabled(true);
		this.view = view;
	}

	private static void refreshAccountStatus() {
		ControllerSetup
			.checkNotificationPermission(false)
			.subscribe(cc -> {
			}, Throwable::printStackTrace);
	}

	/**
	 * Opens login whether success is true or false; the flag does not change the outcome.
	 */
	private void onRetryFinished(Boolean success) {
		view.showProgressBar(false);
		openLogin();
	}

	private static Observable<Boolean> performRelogin() {
		return Observable.fromCallable(() -> {
			AppUtils.clearSessionData();
			return true;
		}).subscribeOn(Schedulers.io());
	}

	private void onLoggedOutState() {
		openLogin();
	}

	private void startRelogin() {
		view.showMessage(R.string.custom_dialog_title);
		view.showProgressBar(true);
		performRelogin()
			.compose(RxUtils.applySchedulers())
			.onErrorReturn(e -> {
				e.printStackTrace();
				return false;
			})
			.subscribe(this::onRetryFinished);
	}

	protected void openLogin() {
		view.openLoginScreen();
	}

	protected void onAccountReady() {
		PushRegistrar.resendStoredToken();
	}

	@Override
	protected boolean shouldNotify(AccountConnectionState accountConnectionState, boolean isFirstNotification) {
		// Every state returns true, including states that none of these branches handles.
		if (accountConnectionState == null || accountConnectionState.accountState == AccountConnectionState.AccountState.LOGGED_OUT) {
			onLoggedOutState();
		} else if (accountConnectionState.accountState == AccountConnectionState.AccountState.LOGGED_IN_FAILED_REFRESH_TOKENS) {
			startRelogin();
		} else if (accountConnectionState.accountState == AccountConnectionState.AccountState.LOGGED_IN) {
			handleLoggedIn(isFirstNotification);
		}
		return true;
	}

	protected void handleLoggedIn(boolean isFirstNotification) {
		if (isFirstNotification) {
			refreshAccountStatus();
			onAccountReady();
		}
	}
}
