/*
 * Converts colour values between a text form and numbered component slots. toRgbString renders an
 * RgbColor as "R<red>,G<green>,B<blue>" and falls back to String.valueOf for any other object.
 * parseColorInto writes into an Integer array that the caller supplies, in one of three ways: a
 * "W" level, a "D" level, or comma-separated "index=value" pairs. The static method on the outer
 * class forwards to the single Companion instance, so both entry points run the same logic.
 */
package com.prilenia.util;

import com.lordemex.data.service.mios.ws.atom_device.RgbColor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ColorCodec {
    /**
     * Built through the marker constructor, because the no-argument constructor is private.
     */
    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, to whom ColorCodec.Companion names the class rather than this field. */
    public static void parseColorInto(String color, Integer[] rgbColors) {
        Companion.parseColorInto(color, rgbColors);
    }

    public static final class Companion {
        private Companion() {}

        /**
         * A null argument is not an RgbColor, so it goes to String.valueOf and comes back as the
         * text "null".
         */
        public final String toRgbString(Object rgb) {
            String rgbPart;
            if (rgb instanceof RgbColor) {
                rgbPart = formatRgb(((RgbColor) rgb).getRed(), ((RgbColor) rgb).getGreen(), ((RgbColor) rgb).getBlue());
            } else {
                rgbPart = String.valueOf(rgb);
            }

            return rgbPart;
        }

        public final String formatRgb(int red, int green, int blue) {
            // For example, red 255, green 0 and blue 10 give "R255,G0,B10".
            return "R" + red + ",G" + green + ",B" + blue;
        }

        /**
         * The "W" and "D" branches write slot 4, so the array needs at least five slots for them.
         * The prefix match is case-sensitive, so "w50" goes to the pair parser instead.
         */
        public final void parseColorInto(String color, Integer[] rgbColors) {
            Intrinsics.checkNotNullParameter(rgbColors, "rgbColors");
            boolean startsWithD = false;
            boolean startsWithW = color != null ? StringsKt.startsWith(color, "W", false) : false;
            if (startsWithW) {
                String level = color.substring(1, color.length());
                Intrinsics.checkNotNullExpressionValue(level, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                // "W128" sets slot 0 to 128 and zeroes slots 2 to 4, leaving slot 1 as it was. A
                // level that does not parse, such as "Wx", stores 0.
                rgbColors[0] = NumberUtils.parseInt(level, 0);
                Integer zero = 0;
                rgbColors[2] = zero;
                rgbColors[3] = zero;
                rgbColors[4] = zero;
            } else {
                if (color != null) {
                    startsWithD = StringsKt.startsWith(color, "D", false);
                }
                if (startsWithD) {
                    String level = color.substring(1, color.length());
                    Intrinsics.checkNotNullExpressionValue(level, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    // "D40" sets slot 1 to 40 and zeroes slots 2 to 4, leaving slot 0 as it was.
                    rgbColors[1] = NumberUtils.parseInt(level, 0);
                    Integer zero = 0;
                    rgbColors[2] = zero;
                    rgbColors[3] = zero;
                    rgbColors[4] = zero;
                } else {
                    // A null colour skips both prefix checks and is rejected here with an
                    // exception.
                    Intrinsics.checkNotNull(color);
                    // comma separated "index=value" pairs
                    for (String entry : StringsKt.split(color, new String[]{","}, false, 0)) {
                        int equalsIndex = StringsKt.indexOf(entry, "=", 0, false);
                        // An entry needs at least one character before '=' and one after it, so
                        // "=5", "3=" and "abc" are skipped.
                        if (equalsIndex > 0 && equalsIndex + 1 < entry.length()) {
                            String keyText = entry.substring(0, equalsIndex);
                            Intrinsics.checkNotNullExpressionValue(keyText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                            // Keys and values go through NumberUtils.parseInt, so "1.9" becomes 1
                            // and any text that does not parse becomes 0.
                            int component = NumberUtils.parseInt(keyText, 0);
                            String valueText = entry.substring(equalsIndex + 1, entry.length());
                            Intrinsics.checkNotNullExpressionValue(valueText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                            int value = NumberUtils.parseInt(valueText, 0);
                            // A key at or past the array length is dropped. For example,
                            // "0=255,1=128,9=7" on a five-slot array sets slots 0 and 1 and
                            // ignores 9.
                            if (rgbColors.length > component) {
                                rgbColors[component] = value;
                            }
                        }
                    }
                }
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
