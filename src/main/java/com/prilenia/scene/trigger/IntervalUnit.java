/*
 * Units of a schedule interval, each with a one-letter symbol and a label resource; fromSymbol
 * maps a symbol back to its unit.
 */
package com.prilenia.scene.trigger;

import com.lordemex.android.R;

public enum IntervalUnit {
    SECONDS("s", R.string.ui7_create_scene_schedule_interval_occurence_seconds),
    MINUTES("m", R.string.ui7_create_scene_schedule_interval_occurence_minutes),
    HOURS("h", R.string.ui7_create_scene_schedule_interval_occurence_hours),
    DAYS("d", R.string.ui7_create_scene_schedule_interval_occurence_days);

    private final String symbol;
    private final int labelResId;

    IntervalUnit(String symbol, int labelResId) {
        this.symbol = symbol;
        this.labelResId = labelResId;
    }

    /**
     * Matching ignores case, so "M" gives MINUTES. An unknown symbol, or null (equalsIgnoreCase
     * returns false for it), returns null, which callers must handle.
     */
    public static IntervalUnit fromSymbol(String symbol) {
        for (IntervalUnit unit : values()) {
            if (unit.symbol.equalsIgnoreCase(symbol)) {
                return unit;
            }
        }
        return null;
    }

    public int getLabelResId() {
        return labelResId;
    }

    public String getSymbol() {
        return symbol;
    }
}
