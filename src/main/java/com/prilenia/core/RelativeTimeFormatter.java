/*
 * Turns a past millisecond timestamp into a localized "N units ago" string. getInstance creates
 * one shared instance on first use and, on every call, reloads the six format strings from the
 * given Context, replacing their placeholder with %s. format then picks seconds, minutes, hours,
 * days, months or years from the elapsed whole seconds. Call getInstance before format, because
 * the format fields are null until then.
 */
package com.prilenia.core;

import android.content.Context;
import android.text.format.DateUtils;

import com.lordemex.android.R;

import java.text.DateFormatSymbols;

public class RelativeTimeFormatter extends DateUtils {
    static RelativeTimeFormatter instance = null;
    private String secondsAgoFormat;
    private String minutesAgoFormat;
    private String hoursAgoFormat;
    private String daysAgoFormat;
    private String monthsAgoFormat;
    private String yearsAgoFormat;
    public static String [] weekdays = new DateFormatSymbols().getWeekdays();

    public static RelativeTimeFormatter getInstance(Context context) {
        if (instance == null) {
            instance = new RelativeTimeFormatter();
        }
        instance.secondsAgoFormat = context.getResources().getString(R.string.ui7_x_seconds_ago).replace("_TIME_PLACEHOLDER_", "%s");
        instance.minutesAgoFormat = context.getResources().getString(R.string.ui7_x_minutes_ago).replace("_TIME_PLACEHOLDER_", "%s");
        instance.hoursAgoFormat = context.getResources().getString(R.string.ui7_x_hours_ago).replace("_TIME_PLACEHOLDER_", "%s");
        instance.daysAgoFormat = context.getResources().getString(R.string.ui7_approximately_x_days_ago).replace("_TIME_PLACEHOLDER_", "%s");
        instance.monthsAgoFormat = context.getResources().getString(R.string.ui7_approximately_x_months_ago).replace("_TIME_PLACEHOLDER_", "%s");
        instance.yearsAgoFormat = context.getResources().getString(R.string.ui7_approximately_x_years_ago).replace("_TIME_PLACEHOLDER_", "%s");
        return instance;
    }

    public String format(long timestamp) {
        String timeAgo = "";
        // The subtraction and the division are long arithmetic, so fractions of a second are
        // dropped before the value widens to float: 90,999 ms elapsed becomes 90 seconds.
        float delta = (System.currentTimeMillis() - timestamp) / 1000;
        if (delta < 60) { //seconds

            // A timestamp in the future gives a negative delta, which is shown as 0 seconds.
            if(delta < 0)
                delta = 0;

            timeAgo = String.format(secondsAgoFormat, String.valueOf((int)delta));
        } else if (delta < 60 * 60) { //minutes

            // Math.round rounds to nearest, so 90 seconds shows as 2 minutes and 3,599 seconds
            // shows as 60 minutes.
            int min = Math.round(delta / 60);
            if(min < 0)
                min = 0;

            timeAgo = String.format(minutesAgoFormat, String.valueOf(min));
        } else if (delta < 24 * 60 * 60) { //hours

            int hours = Math.round(delta / 3600);
            if(hours < 0)
                hours = 0;

            timeAgo = String.format(hoursAgoFormat, String.valueOf(hours));
        } else if (delta < (30 * 24 * 60 * 60)) { //days

            int days = Math.round(delta / 86400);
            if(days < 0)
                days = 0;

            timeAgo = String.format(daysAgoFormat, String.valueOf(days));
        } else if (delta < (365 * 24 * 60 * 60)) { //months

            // Months are 30 days long: 45 days (3,888,000 s) divided by 2,592,000 is 1.5, which
            // rounds to 2.
            int months = Math.round(delta / (24 * 3600 * 30));
            if(months < 0)
                months = 0;

            timeAgo = String.format(monthsAgoFormat, String.valueOf(months));
        } else {//years

            // Years are 365 days long; 548 days is just over 1.5 years and rounds to 2.
            int years = Math.round(delta / (365 * 24 * 3600));
            if(years < 0)
                years = 0;

            timeAgo = String.format(yearsAgoFormat, String.valueOf(years));
        }
        return timeAgo;
    }
}
