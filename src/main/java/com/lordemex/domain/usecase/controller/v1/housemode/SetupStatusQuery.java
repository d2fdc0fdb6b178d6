package com.lordemex.domain.usecase.controller.v1.housemode;

import com.lordemex.domain.housemode.HouseModeQuery;

/**
 * Tells whether the unit's setup is complete, that is, whether its user data carries a house
 * mode.
 */
public final class SetupStatusQuery {

    private SetupStatusQuery() {
    }

    public static boolean isSetupCompleted() {
        return HouseModeQuery.getCurrentHouseMode() != null;
    }
}
