/*
 * Shared date and time patterns held in static fields, plus a helper that formats a "label: value"
 * string. Each SimpleDateFormat except englishDateTime uses the default locale as it was when the
 * class loaded, so am/pm markers and digits follow that locale. englishDateTime pins English so
 * its output does not depend on the device. The two DateTimeFormatter fields are final, while most
 * SimpleDateFormat fields can be reassigned.
 */
package com.prilenia.util;

import java.time.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {

    public static String format(String label, String
            value) {
        // For example, "Mode" and "Away" give "Mode: Away".
        return String.format("%s: %s", label, value);
    }

    /**
     * A single "s" leaves seconds unpadded, so seven seconds past 09:05 prints as "09:05:7".
     */
    public static SimpleDateFormat dateTimeSeconds =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:s", Locale.getDefault());

    public static SimpleDateFormat dateTimeMinutes =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public static SimpleDateFormat dateTimeFull =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Month and day are unpadded here, unlike the "MM"/"dd" patterns.
     */
    public static SimpleDateFormat shortDate =
            new SimpleDateFormat("yyyy-M-d", Locale.getDefault());

    public static SimpleDateFormat usDate =
            new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());

    public static SimpleDateFormat ukDate =
            new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    /**
     * "hh" is a 12-hour, zero-padded hour, and "aa" adds the locale's am/pm marker.
     */
    public static SimpleDateFormat time12h =
            new SimpleDateFormat("hh:mm aa", Locale.getDefault());

    public static SimpleDateFormat time24h =
            new SimpleDateFormat("HH:mm", Locale.getDefault());

    /**
     * "H" leaves the hour unpadded, so nine o'clock prints as "9:05".
     */
    public static SimpleDateFormat time24hShort =
            new SimpleDateFormat("H:mm", Locale.getDefault());

    /**
     * Both hour and seconds are unpadded, for example "9:05:7".
     */
    public static SimpleDateFormat time24hSeconds =
            new SimpleDateFormat("H:mm:s", Locale.getDefault());

    public static SimpleDateFormat monthDayTime =
            new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

    /**
     * Same pattern as dateTimeFull, but as an immutable java.time formatter.
     */
    public static final DateTimeFormatter isoDateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public static final DateTimeFormatter time12hPattern = DateTimeFormatter.ofPattern("hh:mm a");

    /**
     * Pinned to English so the output is the same on every device.
     */
    public static final SimpleDateFormat englishDateTime =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
}
