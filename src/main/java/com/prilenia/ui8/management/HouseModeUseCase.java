/*
 * Forwards house-mode reads and writes straight to HouseModeStatusRepository, adding no
 * scheduling, caching or error handling of its own. getHouseModeStates and observeHouseModes
 * return the very same repository stream, so callers may use either one.
 */
package com.prilenia.ui8.management;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.config.HouseModeConfig;
import com.lordemex.domain.repositories.base.HouseModeStatusRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class HouseModeUseCase {
    private final HouseModeStatusRepository houseModesRepository;

    public HouseModeUseCase(HouseModeStatusRepository houseModesRepository) {
        Intrinsics.checkNotNullParameter(houseModesRepository, "houseModesRepository");

        this.houseModesRepository = houseModesRepository;
    }

    public final Single<Boolean> setHouseMode(HouseMode.ModeType selectedMode) {
        // The selected mode is checked for null and then forwarded, and the repository's Boolean
        // result is returned as is.
        Intrinsics.checkNotNullParameter(selectedMode, "selectedMode");

        return houseModesRepository.setHouseModeEnabled(selectedMode);
    }

    public final Observable<HouseModeConfig> getHouseModeStates() {
        return houseModesRepository.getHouseModeStream();
    }

    public final Observable<HouseModeConfig> observeHouseModes() {
        return houseModesRepository.getHouseModeStream();
    }

    public final Completable resetHouseModes() {
        // The reset is delegated entirely; whatever state it clears lives in the repository.
        return houseModesRepository.resetHouseMode();
    }

    public final Single<Boolean> isHouseModeEnabled() {
        return houseModesRepository.isHouseModeEnabled();
    }
}
