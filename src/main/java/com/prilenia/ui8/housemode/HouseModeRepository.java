/*
 * Contract for reading and changing house modes: reads come as Observable streams or single
 * Boolean answers, and changes complete as Completable, except updateModeDevices, which reports a
 * Boolean. Per-mode calls pick the mode by ModeType; deleteMode takes only an int id, and
 * updateModeDevices takes both.
 */
package com.prilenia.ui8.housemode;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.config.HouseModeConfig;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface HouseModeRepository {

	Completable clearModes();

	Completable deleteMode(int id);

	Observable<HouseMode> getHouseMode();

	Observable<HouseModeConfig> getHouseModeStatus();

	Observable<HouseModeSettings> getModeSettings();

	Single<Boolean> isHouseModeActive();

	Single<Boolean> observeModeEnabled(HouseMode.ModeType type);

	Completable renameMode(HouseMode.ModeType type, String name);

	Completable setModeAlias(HouseMode.ModeType type, String alias);

	Completable setModeDelay(HouseMode.ModeType type, int delay);

	Completable setModeDescription(HouseMode.ModeType type, String description);

	Completable setModeEnabled(HouseMode.ModeType type, boolean isEnabled);

	Completable setModeName(HouseMode.ModeType type, String name);

	/**
	 * One enable flag applies to every id in devices.
	 */
	Single<Boolean> updateModeDevices(HouseMode.ModeType type, int modeID, List<Integer> devices, boolean enable);
}
