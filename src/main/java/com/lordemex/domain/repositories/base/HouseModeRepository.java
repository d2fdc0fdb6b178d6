package com.lordemex.domain.repositories.base;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;
import com.lordemex.data.service.mios.models.controller.userdata.http.User;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import g.a.p;
import g.a.y;

import java.util.List;
import java.util.Map;

/**
 * House mode settings are set per mode type; each setter only completes or fails.
 */
public interface HouseModeRepository {

    p<HouseModeSettings> getHouseModeSettings();

    p<HouseMode> getHouseMode();

    p<Map<Integer, User>> getHouseModeUsers();

    g.a.b_2 setHouseModePhone(HouseMode.ModeType houseModeType, String newPhoneId);

    g.a.b_2 deleteHouseModeUser(int userId);

    g.a.b_2 setHouseModeUser(HouseMode.ModeType houseModeType, String newUserId);

    g.a.b_2 setHouseModeCode(HouseMode.ModeType houseModeType, String code);

    g.a.b_2 setHouseModeDelay(HouseMode.ModeType houseModeType, int delay);

    g.a.b_2 setHouseModeActive(HouseMode.ModeType houseModeType, boolean armed);

    g.a.b_2 setHouseModeMessage(HouseMode.ModeType houseModeType, String message);

    /**
     * Schedule result is emitted as a boolean rather than a plain completion.
     */
    y<Boolean> setHouseModeSchedule(HouseMode.ModeType houseModeType, int systemModeValueIndex, List<Integer> selectedDays, boolean isEnable);
}
