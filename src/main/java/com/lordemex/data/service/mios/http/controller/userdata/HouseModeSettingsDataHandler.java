/*
 * Keeps the latest parsed house-mode settings in a BehaviorSubject and republishes them only when
 * a user-data update changes the mode setting or the devices, or when nothing is cached yet.
 * HttpUserDataHandler feeds each update in through onNewUserDataUpdate. Readers take the cached
 * value synchronously or subscribe, and updateCachedSettingsValue replaces the cached value
 * directly.
 */
package com.lordemex.data.service.mios.http.controller.userdata;

import android.text.TextUtils;

import com.lordemex.data.service.mios.http.controller.userdata.utils.HouseModeUtils;
import com.lordemex.data.service.mios.http.controller.userdata.utils.LongPollingUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.HttpUserDataUpdate;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import java.util.Map;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class HouseModeSettingsDataHandler implements HouseModeSettingsDataProvider {

	/**
	 * Last update passed to onNewUserDataUpdate, kept whether or not it caused a re-parse; it is
	 * null until the first update.
	 */
	private HttpUserDataUpdate            currentUserData;
	private final BehaviorSubject<HouseModeSettings>              modeSettingsSubject;
	private final Observable<HouseModeSettings> activeModeSettingsObservable;

	HouseModeSettingsDataHandler(HttpUserDataHandler.UserDataProviderListener listener) {
		modeSettingsSubject         = BehaviorSubject.create();
		// Each subscription reports to the listener on subscribe and unsubscribe, and the subject
		// replays the latest settings to each new subscriber.
		activeModeSettingsObservable = modeSettingsSubject.doOnSubscribe(listener::onNewObserver).doOnUnsubscribe(() -> listener.onObserverLeft());
	}

	@Override
	public Map<HouseMode.ModeType, GeneralHouseModeSetting> getCurrentGeneralHouseModeSettings() {
		// getValue is null until settings are first published, so this returns null then.
		HouseModeSettings settings = modeSettingsSubject.getValue();
		return settings==null ? null : settings.houseModeSetting;
	}

	@Override
	public HouseMode getCurrentHouseMode() {
		return currentUserData==null ? null : currentUserData.fullUserData.houseMode;
	}

	@Override
	public HouseModeSettings getCurrentHouseModeSettings() {
		return modeSettingsSubject.getValue();
	}

	@Override
	public Observable<Map<HouseMode.ModeType, GeneralHouseModeSetting>> getGeneralHouseModeSettingsUpdates() {
		return activeModeSettingsObservable.map(settings -> settings.houseModeSetting);
	}

	@Override
	public Observable<HouseModeSettings> getHouseModeSettingsUpdates() {
		return activeModeSettingsObservable;
	}

	/**
	 * Example: the first update with mode setting A re-parses because previousSettings is null. A
	 * second update with A and unchanged devices publishes nothing, so a value set through
	 * updateCachedSettingsValue stays cached.
	 */
	void onNewUserDataUpdate(HttpUserDataUpdate userData) {

		//we're only interested in the elements that represent the state, no need to listen to all other data updates
		boolean isNewModeType = !TextUtils.equals(currentUserData==null ? null : currentUserData.fullUserData.houseMode.modeSetting,
		                                          userData.fullUserData.houseMode.modeSetting);
		boolean areDevicesChanged = LongPollingUtils.areDevicesChanged(userData, currentUserData);
		// This is read before any onNext, so the null check reflects what was cached before this
		// update.
		HouseModeSettings previousSettings = getCurrentHouseModeSettings();

		if((isNewModeType || areDevicesChanged || previousSettings == null) ) {
			HouseModeSettings newSettings = HouseModeUtils.parseUserData(userData.fullUserData);
			modeSettingsSubject.onNext(newSettings);
		}
		// Stored after the comparison, so the next update is compared against this one even when
		// nothing was republished.
		currentUserData = userData;
	}

	@Override
	public void updateCachedSettingsValue(HouseModeSettings settings) {
		modeSettingsSubject.onNext(settings);
	}

}
