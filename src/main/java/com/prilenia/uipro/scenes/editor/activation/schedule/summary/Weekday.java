/*
 * Maps day numbers 1 to 7, Monday first, to enum constants, each carrying string resource ids for
 * a short and a long day name. The static fromDayNumber forwards to the companion, which scans
 * values() in declaration order and stops at the first matching number.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.summary;

import com.lordemex.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Weekday {
    MONDAY(1, R.string.ui7_day_short_monday, R.string.ui7_day_long_monday),
    TUESDAY(2, R.string.ui7_day_short_tuesday, R.string.ui7_day_long_tuesday),
    WEDNESDAY(3, R.string.ui7_day_short_wednesday, R.string.ui7_day_long_wednesday),
    THURSDAY(4, R.string.ui7_day_short_thursday, R.string.ui7_day_long_thursday),
    FRIDAY(5, R.string.ui7_day_short_friday, R.string.ui7_day_long_friday),
    SATURDAY(6, R.string.ui7_day_short_saturday, R.string.ui7_day_long_saturday),
    SUNDAY(7, R.string.ui7_day_short_sunday, R.string.ui7_day_long_sunday);

    public static final Companion Companion = new Companion(null);
    /**
     * Monday is 1 and Sunday is 7; fromDayNumber matches against this number, not against
     * ordinal().
     */
    private final int dayNumber;
    private final int shortNameRes;
    private final int longNameRes;

    Weekday(int dayNumber, int shortNameRes, int longNameRes) {
        this.dayNumber = dayNumber;
        this.shortNameRes = shortNameRes;
        this.longNameRes = longNameRes;
    }

    public final int getDayNumber() {
        return dayNumber;
    }

    public final int getShortNameRes() {
        return shortNameRes;
    }

    public final int getLongNameRes() {
        return longNameRes;
    }

    /**
     * Static form of Companion.fromDayNumber, which Kotlin callers can reach.
     */
    public static Weekday fromDayNumber(int dayNumber) {
        return Companion.fromDayNumber(dayNumber);
    }

    public static final class Companion {

        // Falls back to SUNDAY when no day has the given number.
        public final Weekday fromDayNumber(int dayNumber) {
            Weekday weekday = null;
            int i = 0;
            Weekday[] values = values();
            int length = values.length;
            // Linear scan over the seven values: for example, 3 stops at the third element,
            // WEDNESDAY, while 0 or 8 runs to the end with weekday still null.
            while (true) {
                if (i >= length) {
                    break;
                }
                Weekday element = values[i];
                if (element.getDayNumber() == dayNumber) {
                    weekday = element;
                    break;
                }
                i++;
            }
            // Because of this fallback, the method never returns null.
            return weekday == null ? SUNDAY : weekday;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only lets the static Companion field be
         * built with a null argument.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
