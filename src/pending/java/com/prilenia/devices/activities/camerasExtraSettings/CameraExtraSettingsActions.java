package com.prilenia.devices.activities.camerasExtraSettings;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * Presenter-side callbacks for the camera extra settings screen; lifecycle comes from
 * PresenterLifecycle.
 */
public interface CameraExtraSettingsActions extends PresenterLifecycle {

	void onModeSelected(int mode);

	void onSaveClicked();

	void onQualityClicked();

	void onNightModeClicked();

	void onFlipClicked();

	void onMirrorClicked();

	void onMotionDetectionClicked();

	/**
	 * progress is the raw sensitivity value passed through from the view.
	 */
	void onSensitivityChanged(int progress);

	String getQuality();
}
