/*
 * Alarm modes a preset can select, each tied to a label string resource. MODE_UNCHANGED labels the
 * no-change choice.
 */
package com.prilenia.model;

import com.lordemex.android.R;

public enum AlarmMode {
    MODE_UNCHANGED(R.string.ui7_general_no_change),
    MODE_OFF(R.string.ui7_general_off),
    MODE_ALL_ON_DELAY(R.string.ui7_alarm_all_on_delay),
    MODE_ALL_ON_INSTANT(R.string.ui7_alarm_all_on_instant),
    MODE_PART_ON_DELAY(R.string.ui7_alarm_part_on_delay),
    MODE_PART_ON_INSTANT(R.string.ui7_alarm_part_on_instant),
    FORCE_ARM(R.string.ui7_alarm_force_arm);

    /**
     * Not final, but only the constructor assigns it.
     */
    private int labelResId;

    private AlarmMode(int labelResId) {
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
