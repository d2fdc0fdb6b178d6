/*
 * Lists the three heater choices for a house mode preset, no change, off or heat, each holding
 * only a label resource id.
 */
package com.prilenia.presetmodes.enums;

import com.lordemex.android.R;

public enum HouseModesHeaterMode {
    MODE_UNCHANGED(R.string.ui7_general_no_change),
    MODE_OFF(R.string.ui7_general_off),
    MODE_HEAT(R.string.ui7_general_heat);

    private final int labelResId;

    HouseModesHeaterMode(int stringResId) {
        this.labelResId = stringResId;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
