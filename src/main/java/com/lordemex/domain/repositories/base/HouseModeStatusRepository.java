/*
 * Declares the status side of house modes: enabling a given ModeType and checking enablement each
 * yield a Single<Boolean>, resetHouseMode returns a Completable, and getHouseModeStream emits
 * HouseModeConfig values.
 */
package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.config.HouseModeConfig;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface HouseModeStatusRepository {

    Single<Boolean> setHouseModeEnabled(HouseMode.ModeType houseModeType);

    Single<Boolean> isHouseModeEnabled();

    io.reactivex.Completable resetHouseMode();

    Observable<HouseModeConfig> getHouseModeStream();
}
