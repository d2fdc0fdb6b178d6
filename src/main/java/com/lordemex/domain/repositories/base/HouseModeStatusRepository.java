package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.housemode.config.HouseModeConfig;

import g.a.p;
import g.a.y;

/**
 * Enables, queries and resets house mode; getHouseModeStream emits configuration updates.
 */
public interface HouseModeStatusRepository {

    y<Boolean> setHouseModeEnabled(HouseMode.ModeType houseModeType);

    y<Boolean> isHouseModeEnabled();

    g.a.b_2 resetHouseMode();

    p<HouseModeConfig> getHouseModeStream();
}
