/*
 * Declares reads and writes for house-mode settings. The getters return Observables of the
 * settings, the current HouseMode and a map of users keyed by Integer. Most setters take a
 * HouseMode.ModeType to pick which mode they change and return a Completable.
 */
package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface HouseModeRepository {

    Observable<HouseModeSettings> getHouseModeSettings();

    Observable<HouseMode> getHouseMode();

    Observable<Map<Integer, User>> getHouseModeUsers();

    io.reactivex.Completable setHouseModePhone(HouseMode.ModeType houseModeType, String newPhoneId);

    io.reactivex.Completable deleteHouseModeUser(int userId);

    io.reactivex.Completable setHouseModeUser(HouseMode.ModeType houseModeType, String newUserId);

    io.reactivex.Completable setHouseModeCode(HouseMode.ModeType houseModeType, String code);

    io.reactivex.Completable setHouseModeDelay(HouseMode.ModeType houseModeType, int delay);

    io.reactivex.Completable setHouseModeActive(HouseMode.ModeType houseModeType, boolean armed);

    io.reactivex.Completable setHouseModeMessage(HouseMode.ModeType houseModeType, String message);

    /**
     * Unlike the other setters, this reports through a Single<Boolean> value rather than bare
     * completion, and it takes the days as a List<Integer> plus an enable flag.
     */
    Single<Boolean> setHouseModeSchedule(HouseMode.ModeType houseModeType, int systemModeValueIndex, List<Integer> selectedDays, boolean isEnable);
}
