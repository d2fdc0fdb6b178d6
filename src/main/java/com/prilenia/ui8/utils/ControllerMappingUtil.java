/*
 * Turns a controller model string into its display name, list icon, large icon and a colored,
 * font-styled name, and guesses a model string from a serial number. Every lookup goes through
 * VeraControllerType.findByModel, so a model that matches no constant gets the Unknown entry's
 * default name and icons. getControllerModel returns model strings that findByModel accepts, so
 * the two can be chained from a serial number.
 */
package com.prilenia.ui8.utils;

import android.content.Context;
import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.lordemex.android.R;
import android.text.style.TypefaceSpan;

public final class ControllerMappingUtil {

    public static String getControllerName(Context context, String name) {
        // A null or unrecognized model still resolves, to the Unknown entry, so this returns the
        // default name rather than failing.
        VeraControllerType veraControllerType = VeraControllerType.findByModel(name);
        return context.getString(veraControllerType.nameResId);
    }

    public static CharSequence getStyledControllerName(String name, int color, Context context) {
        VeraControllerType veraControllerType = VeraControllerType.findByModel(name);
        String controllerName = context.getString(veraControllerType.nameResId);

        SpannableString spannableMessage = new SpannableString(controllerName);

        // known controllers leave the name prefix unstyled
        String controllerPrefix = context.getString(R.string.controller_name_prefix);
        // For Unknown the whole name is styled from index 0. Otherwise both spans start after the
        // prefix, so with a 5-character prefix the color and font cover characters 5 to the end.
        // The localized name must be at least as long as the prefix, or setSpan throws.
        int idx = veraControllerType.equals(VeraControllerType.Unknown) ? 0 : controllerPrefix.length();

        spannableMessage.setSpan(new ForegroundColorSpan(color), idx,
                        spannableMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Typeface fontTypeFace = ResourcesCompat.getFont(context, R.font.open_sans_regular_family);
        TypefaceSpan typefaceSpan = new TypefaceSpan(fontTypeFace);
        // The typeface span uses the same start and end as the color span, so color and font
        // always cover the same characters.
        spannableMessage.setSpan(typefaceSpan, idx, spannableMessage.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableMessage;
    }

    public static int getControllerIconRes(String name) {
        VeraControllerType veraControllerType = VeraControllerType.findByModel(name);
        return veraControllerType.iconResId;
    }

    public static int getControllerBigIconRes(String name) {
        VeraControllerType veraControllerType = VeraControllerType.findByModel(name);
        return veraControllerType.bigIconResId;
    }

    // the model is derived from the leading digits of the serial number
    public static String getControllerModel(String serial) {
        // The checks run in this order. Serial "3…" gives VeraLite and "4…" gives VeraEdge. "50…"
        // gives VeraPlus and "55…" gives VeraSecure. Any other "5…" serial, such as "57…", falls
        // through. A null serial throws here.
        if(serial.startsWith("3")) {
            return VeraControllerType.VeraLite.model;
        } else if(serial.startsWith("4")) {
            return VeraControllerType.VeraEdge.model;
        } else if(serial.startsWith("50")) {
            return VeraControllerType.VeraPlus.model;
        } else if(serial.startsWith("55")) {
            return VeraControllerType.VeraSecure.model;
        }

        // Any serial that matches none of the prefixes, including an empty one, maps to the
        // VeraEdge model rather than to Unknown.
        return VeraControllerType.VeraEdge.model;
    }

    /**
     * Each constant pairs a model string with string and drawable resource ids. Several models
     * share the same icons.
     */
    enum VeraControllerType {
        VeraPlus("Sercomm G450", R.string.controller_name_g450, R.drawable.vera_plus, R.drawable.vera_plus_big),
        VeraSecure("Sercomm G550", R.string.controller_name_g550, R.drawable.vera_secure, R.drawable.vera_secure_big),
        VeraLite("MiCasaVerde VeraLite", R.string.controller_name_vera_lite, R.drawable.vera_edge, R.drawable.vera_edge_big),
        Vera3("Sercomm NA900", R.string.controller_name_na900, R.drawable.vera_edge, R.drawable.vera_edge_big),
        VeraEdge("Sercomm NA301", R.string.controller_name_na301, R.drawable.vera_edge, R.drawable.vera_edge_big),
        VeraEdge2("Sercomm NA930", R.string.controller_name_na930, R.drawable.vera_edge, R.drawable.vera_edge_big),
        /**
         * Unknown is last and has an empty model, so it is matched only by an empty string.
         * findByModel also returns it as the fallback.
         */
        Unknown("", R.string.controller_name_default, R.drawable.vera_edge, R.drawable.vera_edge_big);

        private final String model;
        private final int nameResId;
        private final int iconResId;
        private final int bigIconResId;

        VeraControllerType(String model, int nameResId, int iconResId, int bigIconResId) {
            this.model = model;
            this.nameResId = nameResId;
            this.iconResId = iconResId;
            this.bigIconResId = bigIconResId;

        }

        /**
         * Scans the constants in declaration order with a case-insensitive match, so "sercomm
         * g450" finds VeraPlus. equalsIgnoreCase(null) is false, so a null model yields Unknown.
         */
        public static VeraControllerType findByModel(String model) {
            for(VeraControllerType controllerType : VeraControllerType.values()) {
                if(controllerType.model.equalsIgnoreCase(model)) {
                    return controllerType;
                }
            }

            return Unknown;
        }
    }
}
