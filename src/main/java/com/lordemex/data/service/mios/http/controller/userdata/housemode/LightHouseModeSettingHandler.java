/*
 * Turns one house mode's setting text into a LightHouseModeSetting that holds a LightMode and a
 * brightness. The mode is the first LightMode whose code appears in the text, and the brightness
 * comes from the integer after the first comma.
 */
package com.lordemex.data.service.mios.http.controller.userdata.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.LightHouseModeSetting;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.LightMode;

/**
 * 'Light' devices house mode settings processor.
 */
public class LightHouseModeSettingHandler extends BaseHouseModeSettingHandler<LightHouseModeSetting> {

    /**
     * Returns the first LightMode, in declaration order, whose non-null serializeCode occurs
     * anywhere in the text, or MODE_UNCHANGED otherwise.
     */
    private static LightMode getLightMode(String modeSetting) {
        LightMode lightMode = LightMode.MODE_UNCHANGED;
        for (LightMode mode : LightMode.values()) {
            if (mode.serializeCode != null && modeSetting.contains(mode.serializeCode)) {
                lightMode = mode;
                break;
            }
        }
        return lightMode;
    }

    @Override
    protected LightHouseModeSetting processSetting(String modeSetting) {
        LightMode lightMode = getLightMode(modeSetting);
        // MODE_UNCHANGED gets brightness 42 and no parsing. Any other mode starts at 0 and takes
        // the integer after the first comma, so '<code>,75' gives 75. A missing comma, a trailing
        // comma or a non-integer such as '<code>,7.5' keeps 0.
        int brightness = lightMode == LightMode.MODE_UNCHANGED ? 42 : 0;
        if (lightMode != LightMode.MODE_UNCHANGED) {
            int delimiterIndex = modeSetting.indexOf(",");
            if (delimiterIndex >= 0 && delimiterIndex < modeSetting.length() - 1) {
                String brightnessMatcher = modeSetting.substring(delimiterIndex + 1);
                try {
                    brightness = Integer.valueOf(brightnessMatcher);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return new LightHouseModeSetting(lightMode, brightness);
    }
}
