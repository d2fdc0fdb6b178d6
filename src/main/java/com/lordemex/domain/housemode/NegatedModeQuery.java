/*
 * Reports whether the current house mode's modeSetting starts with "!", the same marker
 * ModeSettingUpdate strips. Only static helpers are present, and execute is left to subclasses.
 */
package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;
import com.lordemex.domain.usecase.UseCase;

public abstract class NegatedModeQuery implements UseCase<Boolean> {

    public static boolean isModeSettingNegated() {
        HouseMode houseMode = HouseModeQuery.getCurrentHouseMode();

        return hasNegatedModeSetting(houseMode);
    }

    private static boolean hasNegatedModeSetting(HouseMode houseMode) {
        // No house mode, or no modeSetting, counts as not negated.
        if (houseMode == null) return false;

        String modeSetting = houseMode.modeSetting;
        return (modeSetting != null && modeSetting.indexOf("!") == 0);
    }
}
