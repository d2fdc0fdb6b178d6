package com.lordemex.domain.housemode;

import com.lordemex.data.service.mios.http.controller.userdata.HouseModeSettings;

import l.n.f_2;

/**
 * Stateless mapper shared through INSTANCE; turns a null settings value into a stream error.
 */
public final class HouseModeSettingsNonNull implements f_2<HouseModeSettings, HouseModeSettings> {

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
