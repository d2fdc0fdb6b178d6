/*
 * Lists the alarm panel choices for a house mode preset, from leaving it unchanged or off, through
 * full or partial arming with a delay or at once, to force arming; each holds only a label
 * resource id.
 */
package com.prilenia.presetmodes.enums;

import com.lordemex.android.R;

public enum HouseModesAlarmPanelMode {
    MODE_UNCHANGED(R.string.ui7_general_no_change),
    MODE_OFF(R.string.ui7_general_off),
    MODE_ALL_ON_DELAY(R.string.ui7_alarm_all_on_delay),
    MODE_ALL_ON_INSTANT(R.string.ui7_alarm_all_on_instant),
    MODE_PART_ON_DELAY(R.string.ui7_alarm_part_on_delay),
    MODE_PART_ON_INSTANT(R.string.ui7_alarm_part_on_instant),
    FORCE_ARM(R.string.ui7_alarm_force_arm);

    private int labelResId;

    HouseModesAlarmPanelMode(int stringResId) {
        this.labelResId = stringResId;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
