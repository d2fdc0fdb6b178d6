/*
 * Rx map function that passes settings through unchanged and turns a null into a RuntimeException,
 * which ends the stream with an error.
 */
package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;

import rx.functions.Func1;

public final class HouseModeSettingsNonNull implements Func1<HouseModeSettings, HouseModeSettings> {

    /**
     * Holds no state, so one shared instance serves every stream.
     */
    public static final HouseModeSettingsNonNull INSTANCE = new HouseModeSettingsNonNull();

    private HouseModeSettingsNonNull() {
    }

    @Override
    public HouseModeSettings call(HouseModeSettings settings) {
        if (settings == null) {
            throw new RuntimeException();
        } else {
            return settings;
        }
    }
}
