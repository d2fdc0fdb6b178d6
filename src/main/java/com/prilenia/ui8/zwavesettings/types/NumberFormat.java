/*
 * Lists the two number formats for parameter values, each with a lookup key and a string resource
 * for its label. fromKey maps a stored key back to its constant, and the static method forwards to
 * the companion so that Java code has the same entry point.
 */
package com.prilenia.ui8.zwavesettings.types;

import com.lordemex.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum NumberFormat {
    DECIMAL("dec", R.string.ui8_decimal),
    HEXA("hex", R.string.ui8_hexa);

    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, to whom NumberFormat.Companion names the class rather than this field. */
    public static NumberFormat fromKey(String key) {
        return Companion.fromKey(key);
    }
    private final String key;
    private final int labelRes;

    NumberFormat(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /** Falls back to DECIMAL for unknown keys. */
        public final NumberFormat fromKey(String key) {
            // A null key throws here instead of falling back.
            Intrinsics.checkNotNullParameter(key, "key");
            if (Intrinsics.areEqual(key, NumberFormat.DECIMAL.getKey())) {
                return NumberFormat.DECIMAL;
            }

            // Matching is exact and case-sensitive: "hex" returns HEXA, but "HEX" or "hexa"
            // returns DECIMAL.
            return Intrinsics.areEqual(key, NumberFormat.HEXA.getKey()) ? NumberFormat.HEXA : NumberFormat.DECIMAL;

        }
    }
}
