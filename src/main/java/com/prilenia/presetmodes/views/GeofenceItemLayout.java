/*
 * Renders one geofence row (name, coordinates, home marker) and handles editing and deleting it.
 * Editing starts GeofencingActivity with the bound GeoTag. Deleting first asks for confirmation.
 * It then refuses with an error that lists any of the current user's scenes using the geofence as
 * a trigger; otherwise it removes the tag through GeofenceSyncManager on an Rx chain. Success
 * tells the hosting GeofenceSettingsActivity's settings fragment to drop and reload the row, and
 * failure shows a generic error. The error, confirm and loading dialogs each replace any instance
 * still showing, and the delete subscription is cancelled when the view leaves the window.
 */
package com.prilenia.presetmodes.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.base.views.ChooseDialog;
import com.prilenia.base.views.ProgressDialog2;
import com.prilenia.fragments.ChoiceCallback;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.geofencing.activities.GeofenceSettingsActivity;
import com.prilenia.geofencing.activities.GeofencingActivity;
import com.prilenia.geofencing.utils.GeofenceSyncManager;
import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.geofence.GeoTag;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.GeofenceScene;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpScene;
import com.lordemex.data.utils.RxJavaUtils;
import com.lordemex.data.utils.RxUtils;
import com.lordemex.domain.scene.usecase.HttpSceneLoader;

import java.util.Iterator;

import rx.Observable;
import rx.Subscription;

public class GeofenceItemLayout extends LinearLayout {

	private TextView nameView;
	private TextView detailsView;
	private ImageView homeIcon;
	protected ChooseDialog deleteDialog;
	private ProgressDialog2 loadingDialog;

	private AlertMessageDialog errorDialog;

	private GeoTag geoTag;
	private View dottedLine;

	/**
	 * The delete request in flight, held only so onDetachedFromWindow can unsubscribe it.
	 */
	private Subscription subscription;

	public GeofenceItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * Puts the bound GeoTag in the extras under "Geofence" and starts the editor for a result with
	 * request code 1; the host context must be an Activity or the cast fails.
	 */
	private final View.OnClickListener editClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			Bundle bundle = new Bundle();
			bundle.putParcelable("Geofence", geoTag);
			Intent intent = new Intent((Activity) getContext(), GeofencingActivity.class);
			intent.putExtras(bundle);
			((Activity) getContext()).startActivityForResult(intent, 1);
		}
	};

	/**
	 * A dialog still showing is dismissed before the new one is created, so only one error dialog
	 * is on screen; the title and message are set after show().
	 */
	private void showError(String errorMessage) {
		if (errorDialog != null && errorDialog.isShowing()) {
			errorDialog.dismiss();
			errorDialog = null;
		}
		errorDialog = new AlertMessageDialog(getContext());
		errorDialog.show();
		errorDialog.setTitleAndMessage(getResources().getString(R.string.ui7_error), errorMessage);
	}

	private void showDeleteConfirm() {
		if (deleteDialog != null && deleteDialog.isShowing()) {
			deleteDialog.dismiss();
			deleteDialog = null;
		}
		deleteDialog = new ChooseDialog(getContext());
		deleteDialog.show();
		deleteDialog.setupValues(new ChoiceCallback() {
			@Override
			public void chooseYes(int which) {
				// A non-empty message means at least one scene still uses this geofence, so
				// deletion is refused and the scene names are shown instead.
				String sceneUsageMessage = buildSceneUsageMessage(geoTag.id);
				if (sceneUsageMessage.length() > 0) {
					showError(sceneUsageMessage);
				} else {
					deleteGeofence();
				}
			}

			@Override
			public void chooseNo(int which) {
			}
		}, 0, getResources().getString(R.string.ui7_deleteZone), getResources().getString(R.string.ui7_confirmDeleteZone, geoTag.name));
	}

	// Lists the current user's scenes that use this geofence as a trigger
	private String buildSceneUsageMessage(long geofenceId) {
		// Returns an empty string when there are no scenes or no match. Each match appends a space
		// and the scene name, so scenes A and B give " A B" with a count of 2 and take the plural
		// prefix; a single match takes the singular prefix. A scene that lists the same user and
		// geofence twice is appended and counted twice.
		Iterable scenes = HttpSceneLoader.getScenes();
		StringBuilder scenesBuilder = new StringBuilder();
		if (scenes == null)
			return scenesBuilder.toString();
		long userPk = Injection.provideCurrentUserPK();
		HttpScene scene;
		int scenesQ = 0;
		for (Iterator sceneIterator = scenes.iterator(); sceneIterator.hasNext(); ) {
			scene = (HttpScene) sceneIterator.next();
			if (!scene.geofences.isEmpty()) {
				GeofenceScene geofenceScene;
				for (Iterator geofenceIterator = scene.geofences.iterator(); geofenceIterator.hasNext(); ) {
					geofenceScene = (GeofenceScene) geofenceIterator.next();
					// Both ids are narrowed to int before being compared with the long user key
					// and the long geofence id.
					if (geofenceScene.getIdUser().intValue() == userPk && geofenceScene.getIdGeofence().intValue() == geofenceId) {
						scenesBuilder.append(" ");
						scenesBuilder.append(scene.name);
						scenesQ++;
					}
				}
			}
		}
		if (scenesQ == 1) {
			return String.format("%s %s", new Object[]{getResources().getString(R.string.ui7_geofenceUsedAsTriggerInInScene), scenesBuilder.toString()});
		} else if (scenesQ > 1) {
			return String.format("%s %s", new Object[]{getResources().getString(R.string.ui7_geofenceUsedAsTriggerInInScenes), scenesBuilder.toString()});
		} else {
			return scenesBuilder.toString();
		}
	}

	private void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	private void bindViews() {
		nameView = findViewById(R.id.nameTextView);
		detailsView = findViewById(R.id.detailsTextView);
		homeIcon = findViewById(R.id.homeImageView);
		dottedLine = findViewById(R.id.horizontal_dotted_line);
		ImageButton editButton = findViewById(R.id.editButton);
		editButton.setOnClickListener(editClickListener);
		ImageButton deleteButton = findViewById(R.id.deleteButton);
		// The delete button is optional in the inflated layout; without it the row can only be
		// edited.
		if(deleteButton!=null){
			deleteButton.setOnClickListener(this::onDeleteClicked);
		}
	}


	private void onDeleteClicked(View view) {
		showDeleteConfirm();
	}

	private void removeGeofence(GeoTag geoTag) {
		// Deletes the tag held in the field rather than the argument; deleteGeofence emits that
		// same field, so the two match.
		GeofenceSyncManager.getInstance().deleteTag(this.geoTag);
	}

	/**
	 * Assumes the host is a GeofenceSettingsActivity; its fragment drops the row by id and then
	 * reloads its list.
	 */
	private void onDeleteSuccess(GeoTag requestParams) {
		hideLoading();
		((GeofenceSettingsActivity) getContext()).getSettingsFragment().removeGeoTag(geoTag.id);
		((GeofenceSettingsActivity) getContext()).getSettingsFragment().refreshDataSource();
	}

	private void onDeleteError(Throwable error) {
		hideLoading();
		showError(getResources().getString(R.string.ui7_account_update_user_error_backend));
	}

	private void deleteGeofence() {
		showLoading();
		// The deletion runs inside doOnNext on the schedulers chosen by RxUtils.applySchedulers,
		// so an exception thrown by deleteTag reaches onDeleteError instead of onDeleteSuccess.
		subscription = Observable.just(geoTag)
				.doOnNext(this::removeGeofence)
				.compose(RxUtils.applySchedulers())
				.subscribe(this::onDeleteSuccess, this::onDeleteError);
	}

	private void showLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = new ProgressDialog2(getContext());
		loadingDialog.showProgress(getResources().getString(R.string.kLoading), getResources().getString(R.string.ui7_please_wait));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the delete callbacks from touching dialogs or the host after this row is gone.
		RxJavaUtils.unSubscribe(subscription);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		bindViews();
	}

	public void setupValues(ListComponent component) {
		// Anything other than a GeoTag value hides the row entirely.
		if (component != null && component.getValue() != null && (component.getValue() instanceof GeoTag)) {
			geoTag = (GeoTag) component.getValue();
			setVisibility(View.VISIBLE);

			nameView.setText(geoTag.name);
			// Coordinates print as the latitude, a comma and two spaces, then the longitude.
			detailsView.setText(String.format("%s,  %s", String.valueOf(geoTag.latitude), String.valueOf(geoTag.longitude)));
			// isHome is an int flag, and only 1 shows the home icon.
			homeIcon.setVisibility(geoTag.isHome == 1 ? View.VISIBLE : View.GONE);
			// The dotted separator is optional in the layout and follows the component's visible
			// flag.
			if (dottedLine != null) {
				if (component.isVisible()) {
					dottedLine.setVisibility(View.VISIBLE);
				} else {
					dottedLine.setVisibility(View.GONE);
				}
			}
		} else {
			setVisibility(View.GONE);
		}
	}
}
