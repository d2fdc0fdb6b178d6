/*
 * Read side of house-mode settings: current values returned synchronously, plus Observables of
 * settings updates.
 */
package com.lordemex.data.service.mios.http.controller.userdata;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import java.util.Map;

import rx.Observable;

public interface HouseModeSettingsDataProvider {

	Map<HouseMode.ModeType, GeneralHouseModeSetting> getCurrentGeneralHouseModeSettings();

	HouseMode getCurrentHouseMode();

	HouseModeSettings getCurrentHouseModeSettings();

	Observable<Map<HouseMode.ModeType, GeneralHouseModeSetting>> getGeneralHouseModeSettingsUpdates();

	Observable<HouseModeSettings> getHouseModeSettingsUpdates();

	/**
	 * Replaces the cached settings and pushes them to current subscribers without any new user
	 * data.
	 */
	void updateCachedSettingsValue(HouseModeSettings settings);

}
