/*
 * Turns one house mode's setting text into an HVACHouseModeSetting that holds an HVACMode and a
 * temperature string. The mode is the first HVACMode whose code appears in the text, and the
 * temperature is the part after the first comma.
 */
package com.lordemex.data.service.mios.http.controller.userdata.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HVACMode;

/**
 * 'HVAC' devices house mode settings processor.
 */
public class HVACHouseModeSettingHandler extends BaseHouseModeSettingHandler<HVACHouseModeSetting> {

    /**
     * Returns the first HVACMode, in declaration order, whose non-null serializeCode is a
     * substring of the whole text, temperature digits included. Returns MODE_UNCHANGED when none
     * matches.
     */
    private static HVACMode getHvacMode(String modeSetting) {
        HVACMode hvacMode = HVACMode.MODE_UNCHANGED;
        for (HVACMode mode : HVACMode.values()) {
            if (mode.serializeCode != null && modeSetting.contains(mode.serializeCode)) {
                hvacMode = mode;
                break;
            }
        }
        return hvacMode;
    }

    @Override
    protected HVACHouseModeSetting processSetting(String modeSetting) {
        HVACMode hvacMode = getHvacMode(modeSetting);
        String temperatureString = "";
        int delimiterIndex = modeSetting.indexOf(",");

        // Text after the first comma is kept only if Double.valueOf accepts it. For example,
        // '<code>,21.5' gives '21.5'. No comma, a trailing comma, or '<code>,abc' leaves the
        // temperature empty.
        if (delimiterIndex >= 0 && delimiterIndex < modeSetting.length() - 1) {
            String temperatureMatcher = modeSetting.substring(delimiterIndex + 1);
            try {
                // only keep the value if it is a valid number
                Double.valueOf(temperatureMatcher);
                temperatureString = temperatureMatcher;
            } catch (NumberFormatException ignored) {}
        }

        return new HVACHouseModeSetting(hvacMode, temperatureString);
    }
}
