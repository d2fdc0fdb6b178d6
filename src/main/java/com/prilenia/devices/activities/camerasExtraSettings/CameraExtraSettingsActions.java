package com.prilenia.devices.activities.camerasExtraSettings;

import com.prilenia.presenter.PresenterLifecycle;

/**
 * Presenter-side callbacks for the camera extra settings screen; lifecycle comes from
 * PresenterLifecycle.
 */
public interface CameraExtraSettingsActions extends PresenterLifecycle {

	void selectAutoMode();

	void selectDayMode();

	void selectNightMode();

	/**
	 * level is the seek bar step; the presenter scales it for the device.
	 */
	void changeSensitivity(int level);

	void toggleRecordOnMotion();

	void toggleStatusLed();

	void selectChimeType(int type);

	void openChimesUrl();

	String getPluginVersion();
}
