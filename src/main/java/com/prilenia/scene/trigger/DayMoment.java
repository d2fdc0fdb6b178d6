/*
 * Times of day a schedule can be set to, each with a numeric code and a string resource for its
 * label. Codes run 0 to 6 in declaration order, so each code equals its ordinal. Unlike the
 * ordinal, the code does not change if the constants are reordered.
 */
package com.prilenia.scene.trigger;

import com.lordemex.android.R;

public enum DayMoment {

    AT_TIME_OF_DAY(0, R.string.ui7_schedule_day_moment_exact_time),
    SUNRISE(1, R.string.ui7_schedule_day_moment_sunrise),
    BEFORE_SUNRISE(2, R.string.ui7_schedule_day_moment_before_sunrise),
    AFTER_SUNRISE(3, R.string.ui7_schedule_day_moment_after_sunrise),
    SUNSET(4, R.string.ui7_schedule_day_moment_sunset),
    BEFORE_SUNSET(5, R.string.ui7_schedule_day_moment_before_sunset),
    AFTER_SUNSET(6, R.string.ui7_schedule_day_moment_after_sunset);

    private final int code;
    private final int labelResId;

    DayMoment(int code, int labelResId) {
        this.code = code;
        this.labelResId = labelResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public int getCode() {
        return code;
    }
}
