/*
 * Maps day numbers 1 to 7, counted Monday first, to localized short day names from string
 * resources, and converts a count of hours to milliseconds.
 */
package com.prilenia.util;

import android.content.Context;

import com.lordemex.android.R;

public class DayNames {
    public static String dayShortName(Context context, int dayOfWeek) {
        // Numbering starts at Monday = 1. Any value outside 1 to 7, such as 0 or 8, falls to the
        // default branch and gets Sunday, the same as 7.
        switch (dayOfWeek) {
            // Monday
            case 1:
                return context.getString(R.string.ui7_day_short_monday);
            // Tuesday
            case 2:
                return context.getString(R.string.ui7_day_short_tuesday);
            // Wednesday
            case 3:
                return context.getString(R.string.ui7_day_short_wednesday);
            // Thursday
            case 4:
                return context.getString(R.string.ui7_day_short_thursday);
            // Friday
            case 5:
                return context.getString(R.string.ui7_day_short_friday);
            // Saturday
            case 6:
                return context.getString(R.string.ui7_day_short_saturday);
            // Sunday
            case 7:
                return context.getString(R.string.ui7_day_short_sunday);
            default:
                return context.getString(R.string.ui7_day_short_sunday);
        }
    }

    public static long hoursToMillis(int hours) {
        // The long literal makes the multiplication happen in long, so large hour counts do not
        // overflow int. For example, 2 hours gives 7,200,000.
        return hours * 3600000L;
    }
}
