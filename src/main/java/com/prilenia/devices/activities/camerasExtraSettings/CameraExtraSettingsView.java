/*
 * Lists the calls a camera extra settings screen takes: three mode selectors, plugin version text,
 * status LED and motion-recording switches, a sensitivity step, a loading flag, section toggles,
 * chime choices and a chimes link.
 */
package com.prilenia.devices.activities.camerasExtraSettings;

import com.prilenia.presenter.MainView;

/**
 * Screen contract for camera extra settings, as CameraExtraSettingsPresenter drives it.
 */
public interface CameraExtraSettingsView extends MainView {

	void setModeFirst();

	void setModeSecond();

	void setModeThird();

	void showPluginVersion(String pluginVersion);

	void setStatusLed(boolean isStatusLedOn);

	void setRecordWhenMotionActive(boolean isRecordWhenMotionActive);

	void setSensitivity(int sensitivityStep);

	void setLoading(boolean loading);

	void showIrModeOptions();

	void showDayNightModeSection();

	void showChimeTypeOptions();

	void selectMechanicalChime();

	void selectElectricalChime();

	void selectNoChime();

	void openChimesUrl();
}
