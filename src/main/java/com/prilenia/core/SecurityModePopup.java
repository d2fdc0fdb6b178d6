/*
 * Warns the user when the controller's secure mode is off and offers a path into SecurityActivity.
 * start subscribes to controller status. On PANEL_CONNECTED it pairs the secure-mode value with
 * the newline-joined titles of installed plugins whose remoteFriendly is 0, and a mode of 0 shows
 * SecurityDialogFragment with those titles and this object as its listener. onAction opens a
 * confirm dialog tagged 3, and choosing yes on that tag launches SecurityActivity. unsubscribe
 * ends the status subscription.
 */
package com.prilenia.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;

import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.fragments.SimpleActionListener;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.base.views.SecurityDialogFragment;
import com.prilenia.security.SecurityActivity;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.ControllerStatus;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.connection.ControllerStatusSource;
import com.lordemex.domain.controller.SecureModeConfirmationLoader;
import com.lordemex.domain.devices.InstalledPluginsUseCase;

import rx.Observable;
import rx.Subscription;

public class SecurityModePopup implements SimpleActionListener, ChoiceCallback {

	@NonNull
	private final Context context;

	@NonNull
	private final FragmentManager fragmentManager;

	@Nullable
	private ChooseDialog confirmDialog;

	@Nullable
	private Subscription subscription;

	public SecurityModePopup(@NonNull Context context,
	                         @NonNull FragmentManager fragmentManager) {

		this.context = context;
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Returns null when the hasSecurityPopup resource is false, so callers must check before
	 * calling start.
	 */
	public static SecurityModePopup createIfEnabled(@NonNull Context context,
	                                                @NonNull FragmentManager fragmentManager) {

		boolean isSecurityPopupAvailable = context.getResources().getBoolean(R.bool.hasSecurityPopup);
		return isSecurityPopupAvailable ? new SecurityModePopup(context, fragmentManager) : null;
	}

	public void start() {
		subscribeToStatus();
	}

	public void unsubscribe() {
		RxJavaUtils.unSubscribe(subscription);
	}

	@Override
	public void onAction() {

		// Dismisses any confirm dialog still showing so repeated actions never stack dialogs.
		if (confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.dismiss();
			confirmDialog = null;
		}

		confirmDialog = new ChooseDialog(context);
		confirmDialog.setCancelable(false);
		confirmDialog.show();
		// Values are set after show, with this as callback and position 3, the value chooseYes
		// checks.
		confirmDialog.setupValues(this, 3, context.getString(R.string.ui7_secure_unsecure),
			context.getString(R.string.ui7_secure_mode_off));
		confirmDialog.setNoButtonText(context.getString(R.string.ui7_secure_check_later));
		confirmDialog.setYesButtonText(context.getString(R.string.ui7_secure_continue));
	}

	@Override
	public void chooseNo(int position) {

	}

	@Override
	public void chooseYes(int position) {
		if (position == 3) {
			Intent intent = new Intent(context, SecurityActivity.class);
			// NEW_TASK with CLEAR_TASK drops the current task's activities, so SecurityActivity
			// starts as the only one.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			context.startActivity(intent);
		}
	}

	private void onRemoteFriendlyLoaded(@Nullable Pair<Integer, String> secureModePlugins) {
		if (secureModePlugins != null && secureModePlugins.first != null && secureModePlugins.second != null) {
			showSecureInfoDialog(secureModePlugins.first, secureModePlugins.second);
		}
	}

	private void subscribeToStatus() {
		// Drops any earlier subscription so calling start twice does not deliver results twice.
		RxJavaUtils.unSubscribe(subscription);

		subscription = new ControllerStatusSource().execute()
			.flatMap(controllerStatus -> {

				if (controllerStatus == ControllerStatus.PANEL_CONNECTED) {

					// zip pairs the first secure-mode value with the first plugin text, and
					// take(1) ends that inner stream. A failed mode load becomes -1, which never
					// shows the dialog because only 0 does.
					return Observable.zip(
						new SecureModeConfirmationLoader().execute().onErrorReturn(
							throwable -> -1
						),

						loadRemoteFriendlyPlugins(),
						Pair::new
					).take(1);
				}

				// Other statuses emit null, which onRemoteFriendlyLoaded ignores.
				return Observable.just(null);
			})
			.subscribe(this::onRemoteFriendlyLoaded, Throwable::printStackTrace);
	}

	static void logError(Throwable throwable) {
		throwable.printStackTrace();
	}

	/**
	 * Takes the first installed-plugin list and joins the titles of plugins with remoteFriendly 0
	 * by newlines, so titles A and B become "A\nB"; errors map through
	 * ErrorHandlerAction.instance.
	 */
	private static Observable<String> loadRemoteFriendlyPlugins() {
		return new InstalledPluginsUseCase().execute()
            .take(1)
			.flatMap(installedPlugins -> Observable
				.from(installedPlugins)
				.filter(plugin -> plugin.remoteFriendly == 0)
				.map(installedPlugin -> installedPlugin.title)
				.toList())
			.map(list -> TextUtils.join("\n", list))
			.compose(RxUtils.applySchedulers())
			.onErrorReturn(ErrorHandlerAction.instance);
	}

	private void showSecureInfoDialog(int secureMode, String remoteFriendlyPlugins) {

		// Only mode 0 shows the fragment, and the plugin text travels in its RemoteFriendlyPlugins
		// argument.
		if (secureMode == 0) {

			SecurityDialogFragment fragment = new SecurityDialogFragment();
			Bundle bundle = new Bundle();
			bundle.putString("RemoteFriendlyPlugins", remoteFriendlyPlugins);
			fragment.setArguments(bundle);

			fragment.show(fragmentManager, "SecureInfoFragmentDialog");
			fragment.setRemotePluginsListener(this);
		}
	}
}
