/*
 * Null-tolerant string parsing helpers and text cleanup utilities. Each safeParse method returns
 * the caller's default instead of throwing for null or malformed input. They differ in what counts
 * as malformed and whether the failure is printed.
 */
package com.lordemex.data.utils;

import android.text.Editable;
import android.text.style.MetricAffectingSpan;

public final class ParseUtils {
    private ParseUtils() {

    }

    public static String removeNewLines(final String text) {
        if (text != null) {
            // replaceAll takes a regex, but "\r" and "\n" match only the literal characters;
            // "a\r\nb" becomes "ab", and null is returned unchanged.
            return text.replaceAll("\r", "").replaceAll("\n", "");

        } else {
            return null;
        }
    }

    public static void removeTextFormatting(final Editable editable) {
        // Only spans that change size or typeface are removed across the whole text; other spans,
        // such as colour spans, stay.
        final MetricAffectingSpan[] spans = editable.getSpans(0, editable.length(), MetricAffectingSpan.class);
        for (final MetricAffectingSpan span : spans) {
            editable.removeSpan(span);
        }
    }

    public static double safeParseDouble(final String s, final double defValue) {
        if (s != null) {
            try {
                // Double.valueOf tolerates surrounding whitespace and accepts forms like "NaN" and
                // "1e3"; an empty string throws and falls back to defValue.
                return Double.valueOf(s);
            } catch (final NumberFormatException e) {
                return defValue;
            }

        } else {
            return defValue;
        }
    }

    public static Float safeParseFloat(final String s, final Float defValue) {
        if (s == null || s.length() == 0) {
            return defValue;

        } else {
            try {
                return Float.parseFloat(s);
            } catch (final Exception e) {
                e.printStackTrace();
                return defValue;
            }
        }
    }

    public static int safeParseInt(final String s, final int defValue) {
        if (s != null) {
            try {
                // Parsing as double first accepts decimals and truncates toward zero: "3.9" gives
                // 3, "-2.7" gives -2, and values beyond int range clamp to Integer.MAX_VALUE or
                // MIN_VALUE.
                return Double.valueOf(s).intValue();

            } catch (final NumberFormatException e) {
                return defValue;
            }

        } else {
            return defValue;
        }
    }

    public static int safeParseInteger(final String s, final int defaultValue) {
        if (s != null) {
            try {
                // Strict integer parsing: "3.9" or " 3" fall back to defaultValue, unlike
                // safeParseInt.
                return Integer.parseInt(s);

            } catch (final NumberFormatException e) {
                return defaultValue;
            }

        } else {
            return defaultValue;
        }
    }

    /**
     * The boxed overload lets the default be null; a call with a long literal selects the
     * primitive overload below.
     */
    public static Long safeParseLong(final String s, final Long defValue) {
        if (s == null || s.length() == 0) {
            return defValue;

        } else {
            try {
                return Long.parseLong(s);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
                return defValue;
            }
        }
    }

    public static String[] splitDevicesList(final String s) {
        // Removes every bracket and splits on commas without trimming: "[a, b]" gives "a" and "
        // b", and "[]" gives one empty string. Input must be non-null.
        return s.replace("[", "").replace("]", "").split(",");
    }

    public static long safeParseLong(final String s, final long defValue) {
        if (s == null || s.length() == 0) {
            return defValue;

        } else {
            try {
                return Long.parseLong(s);
            } catch (final NumberFormatException e) {
                e.printStackTrace();
                return defValue;
            }
        }
    }
}
