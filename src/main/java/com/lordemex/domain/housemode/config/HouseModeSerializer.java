package com.lordemex.domain.housemode.config;

import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import rx.functions.Action2;

/**
 * Writes a house-mode setting string in the controller's format
 * '<modeId>:<setting>;<modeId>:<setting>;...', one entry per mode from HOME to VACATION; the
 * given appender writes each mode's setting.
 */
public final class HouseModeSerializer {

    private HouseModeSerializer() {
    }

    public static String serialize(Action2<HouseMode.ModeType, StringBuilder> appender) {
        StringBuilder builder = new StringBuilder();
        for (HouseMode.ModeType modeType : HouseMode.ModeType.values()) {
            if (modeType == HouseMode.ModeType.OTHER) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(';');
            }
            builder.append(modeType.value).append(':');
            appender.call(modeType, builder);
        }
        return builder.toString();
    }
}
