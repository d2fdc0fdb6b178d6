/*
 * Presenter that adds activity-level reactions to snackbar messaging. It refreshes the controller
 * state layout on old firmware, warns about a network change with a dialog whose confirm restarts
 * the app from the splash screen, and opens the controller or service selection screen chosen by a
 * feature flag.
 */
package com.prilenia.core;

import android.app.Activity;
import android.content.Intent;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ControllerStateLayout;
import com.prilenia.fragments.ConfirmListener;
import com.prilenia.presenter.SnackbarMessagePresenter;
import com.prilenia.splash.activities.SplashActivity;
import com.prilenia.ui8.controllers.ControllersListActivity;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.uipro.selectserviceprompt.SelectServiceActivity;
import com.prilenia.util.FeatureFlags;
import com.lordemex.android.R;

public class ControllerScreenHandler extends SnackbarMessagePresenter {

	private final Activity activity;
	private AlertMessageDialog dialog;

	public ControllerScreenHandler(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	/**
	 * Dismisses any dialog still showing first, so only one warning exists. The dialog cannot be
	 * cancelled, so the user's only way out is confirming.
	 */
	private void showWarningDialog(String title, String message, ConfirmListener confirmListener){
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
		dialog = new AlertMessageDialog(activity);
		dialog.setCancelable(false);
		dialog.setConfirmListener(confirmListener);
		dialog.show();
		dialog.setTitleAndMessage(title, message);
	}

	private void restartApp() {
		Intent i = new Intent(activity, SplashActivity.class);
		// Clearing the task removes every existing activity, so the app starts again from the
		// splash screen alone.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
		activity.startActivity(i);
		activity.finish();
	}

	@Override
	public void displayMachineState() {
		// The state layout is refreshed only on old firmware and only if the current screen
		// contains one.
		if (!ControllerUtils.isOnNewFirmware()) {
			ControllerStateLayout controllerStateLayout = activity.findViewById(R.id.stateProgressLayout);
			if (controllerStateLayout != null) {
				controllerStateLayout.refreshState();
			}
		}
	}

	@Override
	public void onControllerNetworkChanged(boolean is2G) {
		// Both messages restart the app on confirm; only the text differs, unit on 2G versus back
		// on internet.
		ConfirmListener restartListener = this::restartApp;
		if (is2G) {
			showWarningDialog(activity.getString(R.string.ui7_warning),
			                  String.format("%s\n%s", activity.getString(R.string.ui7_unit_on2G), activity.getString(R.string.restarting)),
			                  restartListener);
		} else {
			showWarningDialog(activity.getString(R.string.ui7_warning),
			                  String.format("%s\n%s", activity.getString(R.string.ui7_unit_back_internet_connection), activity.getString(R.string.restarting)),
			                  restartListener);
		}
	}

	@Override
	public void openControllersScreen() {
		// The feature flag picks the target screen, and nothing is started if the activity is
		// already that screen, which avoids stacking a copy of it.
		if (FeatureFlags.isServiceSelectionEnabled()) {
			if (!SelectServiceActivity.class.equals(activity.getClass())) {
				activity.startActivity(SelectServiceActivity.newIntent(activity));
			}
		} else {
			if (!ControllersListActivity.class.equals(activity.getClass())) {
				activity.startActivity(ControllersListActivity.newIntent(activity));
			}
		}
	}
}
