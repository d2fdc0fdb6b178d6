package com.prilenia.devices.activities.camerasExtraSettings;

import com.prilenia.presenter.MainView;

/**
 * Screen contract for camera extra settings; each show/hide pair toggles one settings section.
 */
public interface CameraExtraSettingsView extends MainView {

	void setMotionDetectionChecked(boolean checked);

	void showMotionDetectionSettings();

	void setSensitivity(int progress);

	void hideMotionDetectionSettings();

	void showQualityOptions();

	void hideQualityOptions();

	void setQuality(String quality);

	void showNightModeSettings();

	void hideNightModeSettings();

	void setNightModeChecked(boolean checked);

	void showFlipSettings();

	void setFlipChecked(boolean checked);

	void hideFlipSettings();

	void showSettingsSaved();

	void close();
}
