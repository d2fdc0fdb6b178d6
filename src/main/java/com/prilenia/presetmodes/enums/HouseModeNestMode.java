/*
 * Lists the thermostat mode choices for a house mode preset, each pairing a key string with a
 * short code and a label resource id.
 */
package com.prilenia.presetmodes.enums;

import com.lordemex.android.R;

public enum HouseModeNestMode {
    MODE_UNCHANGED("thermostat_mode_unchanged", "", R.string.ui7_general_no_change),
    MODE_OFF("thermostat_mode_off", "O", R.string.ui7_general_off),
    MODE_HEAT("thermostat_mode_heat", "H", R.string.ui7_general_heat),
    MODE_COOL("thermostat_mode_cool", "C", R.string.ui7_general_cool),
    MODE_ECO("thermostat_mode_eco", "E", R.string.ui7_qubino_mode_eco),
    MODE_AUTO("thermostat_mode_auto", "A", R.string.ui7_general_auto);

    private String modeKey;
    /**
     * A single letter for each mode except MODE_UNCHANGED, whose code is empty.
     */
    private final String code;
    private final int labelResId;

    HouseModeNestMode(String modeKey, String code, int stringResId) {
        this.modeKey = modeKey;
        this.code = code;
        this.labelResId = stringResId;
    }

    public String getModeKey() {
        return modeKey;
    }

    public String getCode() {
        return code;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
