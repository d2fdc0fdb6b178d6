/*
 * Turns one house mode's setting text into a GeneralHouseModeSetting. The setting is read from
 * flag characters found anywhere in the text plus a comma-separated list of user ids; the base
 * class parser calls processSetting per mode entry.
 */
package com.lordemex.data.service.mios.http.controller.userdata.housemode;

import android.text.TextUtils;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.GeneralHouseModeSetting;
import com.lordemex.data.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * General house mode settings processor.
 */
public class GeneralHouseModeSettingHandler extends BaseHouseModeSettingHandler<GeneralHouseModeSetting> {

    /**
     * Marks a token that did not yield a user id, so a literal '-1' token is also left out of the
     * list.
     */
    private static final int INVALID_USER_ID = -1;

    /**
     * Splits on commas, trims each token and skips empty ones. Tokens that
     * ParseUtils.safeParseInteger resolves to -1 are dropped, so the list holds only the ids that
     * parsed.
     */
    private static List<Integer> parseAllowedUsers(String modeSetting) {
        String[] userIds = modeSetting.split(",");
        List<Integer> allowedUsers = new ArrayList<>();
        for (String s : userIds) {
            s = s.trim();
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            int userId = ParseUtils.safeParseInteger(s, INVALID_USER_ID);
            if (userId != INVALID_USER_ID) {
                allowedUsers.add(userId);
            }
        }
        return allowedUsers;
    }

    @Override
    protected GeneralHouseModeSetting processSetting(String modeSetting) {
        // For example, '*C' gives allowedResident true, breachDestAnyway true, allowedAll true and
        // allowedUsers null, because '*' skips id parsing entirely.
        boolean allowedResident = !modeSetting.contains("D");
        boolean breachDestAnyway = modeSetting.contains("C");
        boolean allowedAll = modeSetting.contains("*");
        List<Integer> allowedUsers = allowedAll ? null : parseAllowedUsers(modeSetting);
        return new GeneralHouseModeSetting(allowedResident, breachDestAnyway, allowedAll, allowedUsers);
    }
}
