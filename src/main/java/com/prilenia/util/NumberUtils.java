/*
 * Lenient number helpers. Parsing accepts a comma as the decimal separator and returns a default
 * instead of throwing. There are also rounding to a set number of decimal places, an
 * integer-to-Boolean conversion and a check for strict integer text.
 */
package com.prilenia.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

import timber.log.Timber;

public final class NumberUtils {

    public static Boolean toBoolean(Integer value) {
        // Null, and any value other than 1 (including 2), give false.
        return value != null && value == 1;
    }

    public static double roundToOneDecimal(double value) {
        return round(value, 1);
    }

    public static double roundToTwoDecimals(double value) {
        return round(value, 2);
    }

    public static double round(double value, int rounderPlaces) {
        double pow = Math.pow(10, rounderPlaces);
        // Math.round rounds halves toward positive infinity. For example, 1.25 at one place
        // becomes 12.5, then 13, then 1.3, while -1.25 becomes -12.5, then -12, then -1.2.
        return (double)Math.round(value * pow) / pow;
    }

    private static final Pattern commaPattern = Pattern.compile(",");

    public static double parseDouble(String value, double defaultValue) {
        double aux = defaultValue;
        if (!TextUtils.isEmpty(value)) {
            try {
                // Every comma becomes a dot, so "3,5" parses to 3.5. "1,234.5" becomes "1.234.5",
                // fails to parse, and the default is returned.
                aux = Double.valueOf(commaPattern.matcher(value).replaceAll("."));
            } catch (NumberFormatException e) {
                Timber.d(e);
            }
        }
        return aux;
    }

    public static int parseInt(String value, int defaultValue) {
        // The cast truncates toward zero, so "7.9" gives 7 and "-2.5" gives -2. Values outside the
        // int range saturate at Integer.MAX_VALUE or Integer.MIN_VALUE.
        return (int)parseDouble(value, (double)defaultValue);
    }

    public static boolean isInteger(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        try {
            // Stricter than parseInt above: "3,5", "7.0" and text with spaces all give false.
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
