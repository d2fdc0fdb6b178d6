/*
 * Forwards house mode operations to one of two sources, picked on every call by whether the
 * controller reports new firmware. No state is kept besides the two sources.
 */
package com.prilenia.ui8.repository;

import com.prilenia.ui8.housemode.HouseModeRepository;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.config.HouseModeConfig;
import com.lordemex.domain.repositories.base.HouseModeStatusRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class HouseModeRepositoryImpl extends RepositoryBase implements HouseModeStatusRepository {
    private final com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl dataSourceNma;
    private final com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl dataSourceMms;

    public HouseModeRepositoryImpl(
            com.prilenia.ui8.controller.requests.HouseModeRepositoryImpl dataSourceNma,
            com.prilenia.ui8.housemode.pincode.HouseModeRepositoryImpl dataSourceMms) {
        super();
        this.dataSourceNma = dataSourceNma;
        this.dataSourceMms = dataSourceMms;
    }

    @Override
    public Completable resetHouseMode() {
        // This maps to clearModes on the active source.
        return activeSource().clearModes();
    }

    @Override
    public Single<Boolean> setHouseModeEnabled(HouseMode.ModeType selectedMode) {
        // The chosen mode is handed to observeModeEnabled on the active source, and its Single is
        // returned as is.
        return activeSource().observeModeEnabled(selectedMode);
    }

    @Override
    public Single<Boolean> isHouseModeEnabled() {
        return activeSource().isHouseModeActive();
    }

    @Override
    public Observable<HouseModeConfig> getHouseModeStream() {
        return activeSource().getHouseModeStatus();
    }

    // New firmware is served by the NMA source, older firmware by MMS
    private HouseModeRepository activeSource() {
        // This is evaluated on each call, so a firmware change between two calls switches the
        // source. A Single or Observable that was already returned stays bound to the source that
        // built it.
        return ControllerUtils.isOnNewFirmware() ? dataSourceNma : dataSourceMms;
    }
}
