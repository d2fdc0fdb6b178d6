/*
 * Shorter thermostat mode set offering only no change, off and heat, each with its label resource.
 */
package com.prilenia.model;

import com.lordemex.android.R;

public enum SimpleThermostatMode {
    MODE_UNCHANGED(R.string.ui7_general_no_change),
    MODE_OFF(R.string.ui7_general_off),
    MODE_HEAT(R.string.ui7_general_heat);

    private final int labelResId;

    SimpleThermostatMode(int labelResId) {
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
