/*
 * Maps controller identification data to a ControllerType, and from it to name strings and icon
 * drawables. A controller is first matched by its type key, ignoring case. Only when that yields
 * Unknown is it classified by serial-number prefix, with subtype and model codes splitting the
 * prefixes that several types share. The public static helpers all go through that same
 * resolution, then read one resource from the resulting constant or build a styled title from its
 * name. HardwareType is a separate fixed list with its own name and icon resources.
 */
package com.prilenia.ui8.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.res.ResourcesCompat;

import com.prilenia.core.AppUtils;
import com.prilenia.dialog.CustomTypefaceSpan;
import com.lordemex.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.MapsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ControllerTypes {

    /**
     * Each constant holds the key that fromKey matches, a name string resource, and small and big
     * icon drawables; some constants reuse one drawable for both sizes.
     */
    public enum ControllerType {

        EzloSecure("EzloSecure", R.string.controller_name_ezlo_secure, R.drawable.img_ezlo_secure, R.drawable.img_ezlo_secure_big),
        EzloPlus("EzloPlus", R.string.controller_name_ezlo_plus, R.drawable.img_ezlo_plus, R.drawable.img_ezlo_plus_big),
        Atom("Atom", R.string.controller_name_atom, R.drawable.img_atom, R.drawable.img_atom_big),
        WaterValve("WaterValve", R.string.controller_name_water_valve, R.drawable.img_ezlo_water_valve, R.drawable.img_ezlo_water_valve_big),
        PlugHub("PlugHub", R.string.controller_name_plughub, R.drawable.img_plughub, R.drawable.img_plughub_big),
        VeraEdge("Sercomm NA301", R.string.controller_name_na301, R.drawable.vera_edge, R.drawable.vera_edge_big),
        VeraPlus("Sercomm G450", R.string.controller_name_g450, R.drawable.vera_plus, R.drawable.vera_plus_big),
        VeraSecure("Sercomm G550", R.string.controller_name_g550, R.drawable.vera_secure, R.drawable.vera_secure_big),
        VeraLite("MiCasaVerde VeraLite", R.string.controller_name_vera_lite, R.drawable.vera_lite, R.drawable.vera_lite_big),
        Vera3("Sercomm NA900", R.string.controller_name_na900, R.drawable.vera_3, R.drawable.vera_3_big),
        Vidoo("Vidoo", R.string.controller_name_vidoo, R.drawable.vidoo_cloud_controller, R.drawable.vidoo_cloud_controller),
        Alexa("Amazon", R.string.controller_name_amazon_alexa, R.drawable.amazon_alexa_controller, R.drawable.amazon_alexa_controller),
        Google("Google", R.string.controller_name_google_home, R.drawable.google_home_controller, R.drawable.google_home_controller),
        /**
         * Unknown has an empty key, so fromKey returns it for a null or empty key as well as for
         * any key that no other constant matches.
         */
        Unknown("", R.string.controller_name_default, R.drawable.vera_edge, R.drawable.vera_edge_big);

        public static final Companion COMPANION = new Companion();

        private final String key;
        private final int nameRes;
        private final int iconRes;
        private final int bigIconRes;

        ControllerType(String key, int nameRes, int iconRes, int bigIconRes) {
            this.key = key;
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.bigIconRes = bigIconRes;
        }

        public final int getBigIconRes() {
            return this.bigIconRes;
        }

        public final int getNameRes() {
            return this.nameRes;
        }

        public final String getKey() {
            return this.key;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public static final class Companion {
            private Companion() {}

            /**
             * Keys are compared ignoring case, so "atom" matches Atom; a null key is compared as
             * an empty string.
             */
            public final ControllerType fromKey(String key) {
                for (ControllerType controllerType : ControllerType.values()) {
                    if (StringsKt.equals(controllerType.getKey(), (key == null ? "" : key),true)) {
                        return controllerType;
                    }
                }
                return ControllerType.Unknown;
            }
        }
    }

    /**
     * Fixed list of hardware categories returned whole by getHardwareTypes, each with a name
     * string and icon drawables.
     */
    public enum HardwareType {
        GoogleHome(R.string.google_home, R.drawable.google_home_controller, R.drawable.google_home_controller),
        AmazonAlexa(R.string.amazon_alexa, R.drawable.amazon_alexa_controller, R.drawable.amazon_alexa_controller),
        EzloHardware(R.string.ui8_ezlo_hardware, R.drawable.ezlo_hardware, R.drawable.ezlo_hardware),
        VeraHardware(R.string.ui8_vera_hardware, R.drawable.vera_hardware, R.drawable.vera_hardware);

        private final int nameRes;
        private final int iconRes;
        private final int largeIconRes;

        HardwareType(int nameRes, int iconRes, int largeIconRes) {
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.largeIconRes = largeIconRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getNameRes() {
            return this.nameRes;
        }
    }

    public static final ControllerTypes INSTANCE = new ControllerTypes();

    private ControllerTypes() {
    }

    /**
     * Reached only for serials starting with "7". Numeric subtypes "2" to "5", and the exact names
     * of the Atom, PlugHub, EzloPlus, EzloSecure and WaterValve constants, pick those constants.
     * All comparisons are null-safe and case-sensitive.
     */
    @JvmStatic
    private static final ControllerType resolveSubtypeByName(String serialNumber, String subtype) {
        if (Intrinsics.areEqual(subtype, "2")) return ControllerType.Atom;
        else if (Intrinsics.areEqual(subtype, "3")) return ControllerType.PlugHub;
        else if (Intrinsics.areEqual(subtype, "4")) return ControllerType.EzloPlus;
        else if (Intrinsics.areEqual(subtype, "5")) return ControllerType.EzloSecure;
        else if (Intrinsics.areEqual(subtype, ControllerType.Atom.name())) return ControllerType.Atom;
        else if (Intrinsics.areEqual(subtype, ControllerType.PlugHub.name())) return ControllerType.PlugHub;
        else if (Intrinsics.areEqual(subtype, ControllerType.EzloPlus.name())) return ControllerType.EzloPlus;
        else if (Intrinsics.areEqual(subtype, ControllerType.EzloSecure.name())) return ControllerType.EzloSecure;
        else if (Intrinsics.areEqual(subtype, ControllerType.WaterValve.name())) return ControllerType.WaterValve;
        // A non-null subtype that matched nothing gives Unknown. A null subtype falls back to the
        // serial, and since the only caller passes serials starting with "7", that case yields
        // Atom.
        return subtype != null ?
                ControllerType.Unknown :
                serialNumber != null && StringsKt.startsWith(serialNumber, "7", false) ?
                ControllerType.Atom : ControllerType.PlugHub;
    }

    @JvmStatic
    public static final int getControllerBigImageRes(String typeOrSN,
                                                     String serialNumber,
                                                     String model,
                                                     String subtype) {
        return INSTANCE.resolveControllerType(typeOrSN, serialNumber, model, subtype).getBigIconRes();
    }

    @JvmStatic
    public static final int getControllerImageRes(String typeOrSN,
                                                  String serialNumber,
                                                  String model,
                                                  String subtype) {
        return INSTANCE.resolveControllerType(typeOrSN, serialNumber, model, subtype).getIconRes();
    }

    /**
     * Tries the type key first and falls back to serial, model and subtype only when the key
     * resolves to Unknown, so a recognised key wins even over a conflicting serial.
     */
    private final ControllerType resolveControllerType(String typeOrSN,
                                                       String serialNumber,
                                                       String model,
                                                       String subtype) {
        ControllerType companion = ControllerType.COMPANION.fromKey(typeOrSN);
        if (companion != ControllerType.Unknown)
            return companion;
        return resolveTypeBySerial(serialNumber, (model == null ? null : model), (subtype == null ? null : subtype));
    }

    /**
     * Rejects a null context through Intrinsics and returns the localized name of the resolved
     * type; a controller that cannot be resolved gets Unknown's default name string.
     */
    @JvmStatic
    public static final String getControllerName(Context context,
                                                 String typeOrSN,
                                                 String serialNumber,
                                                 String model,
                                                 String subtype) {
        Intrinsics.checkNotNullParameter((Object) context,"context");
        String string = context.getString(INSTANCE.resolveControllerType(typeOrSN, serialNumber, model, subtype).getNameRes());
        Intrinsics.checkNotNullExpressionValue((Object) string,"context.getString(getCon\u2026 subType).controllerName)");
        return string;
    }

    /**
     * Resolves with controllerKey in the serial position and with no model or subtype. The Alexa
     * and Google constants, and any configuration whose hasControllerNameHighlightedParts flag is
     * false, get the plain name. Otherwise a color span and a regular font span cover the name
     * from an offset to its end.
     */
    @JvmStatic
    public static final CharSequence buildControllerTitle(String controllerType,
                                                          String controllerKey,
                                                          int highlightColor,
                                                          Context context) {
        int startIndex;
        String prefix;

        Intrinsics.checkNotNullParameter((Object) context,"context");
        ControllerType model = INSTANCE.resolveControllerType(controllerType, controllerKey, null, null);
        SpannableString name = new SpannableString(context.getString(model.getNameRes()));
        prefix = context.getString(R.string.controller_name_prefix);
        Intrinsics.checkNotNullExpressionValue(prefix,"context.getString(R.string.controller_name_prefix)");
        if (model == ControllerType.Alexa || model == ControllerType.Google) {
            return name;
        }
        if (!context.getResources().getBoolean(R.bool.hasControllerNameHighlightedParts)) {
            return name;
        }
        // For known types the styling skips as many leading characters as the prefix string has;
        // e.g. a 5-character prefix in a 12-character name styles indices 5 to 12. For Unknown the
        // whole name is styled.
        if (model != ControllerType.Unknown) {
            startIndex = prefix.length();
        } else {
            startIndex = 0;
        }
        name.setSpan(new ForegroundColorSpan(highlightColor), startIndex, name.length(), 33);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.open_sans_regular_family);
        name.setSpan(new CustomTypefaceSpan(typeface), startIndex, name.length(), 33);
        return name;
    }

    /**
     * A null serial gives Unknown. Prefixes are tested top to bottom with case-sensitive
     * startsWith, so a serial starting "5" but not "50" or "55", or "9" but not "90", "92" or
     * "94", falls through. Only when no prefix matches does model "7" with subtype "6" give Vidoo;
     * everything else is Unknown.
     */
    @JvmStatic
    public static final ControllerType resolveTypeBySerial(String serialNumber, String model, String subtype) {
        ControllerType type;

        if (serialNumber == null) {
            return ControllerType.Unknown;
        }
        if (StringsKt.startsWith(serialNumber, "3", false)) {
            type = ControllerType.VeraLite;
        } else if (StringsKt.startsWith(serialNumber, "4", false)) {
            type = ControllerType.VeraEdge;
        } else if (StringsKt.startsWith(serialNumber, "50", false)) {
            type = ControllerType.VeraPlus;
        } else if (StringsKt.startsWith(serialNumber, "55", false)) {
            type = ControllerType.VeraSecure;
        } else if (StringsKt.startsWith(serialNumber, "7", false)) {
            // Serials starting with "7" are split by subtype; e.g. subtype "3" gives PlugHub and a
            // null subtype gives Atom.
            type = resolveSubtypeByName(serialNumber, subtype);
        } else if (StringsKt.startsWith(serialNumber, "8", false)) {
            type = ControllerType.PlugHub;
        } else if (StringsKt.startsWith(serialNumber, "90", false)) {
            type = ControllerType.EzloPlus;
        } else if (StringsKt.startsWith(serialNumber, "92", false)) {
            type = ControllerType.EzloSecure;
        } else if (StringsKt.startsWith(serialNumber, "94", false)) {
            type = ControllerType.WaterValve;
        } else if (StringsKt.startsWith(serialNumber, "0", false)) {
            type = ControllerType.Google;
        } else if (StringsKt.startsWith(serialNumber, "1", false)) {
            // Serials starting with "1" are split by subtype and, when there is none, by whether
            // the serial starts with "10".
            type = resolveAlexaOrVidoo(serialNumber, subtype);
        } else if (model != null && subtype != null && Intrinsics.areEqual(model, "7") && Intrinsics.areEqual(subtype, "6")) {
            type = ControllerType.Vidoo;
        } else {
            type = ControllerType.Unknown;
        }
        return type;
    }

    /**
     * Subtype "6" gives Vidoo and any other non-null subtype gives Alexa. With no subtype, "1055"
     * gives Vidoo and "1234" gives Alexa.
     */
    @JvmStatic
    private static final ControllerType resolveAlexaOrVidoo(String serialNumber, String subtype) {
        if (Intrinsics.areEqual(subtype, "6")) {
            return ControllerType.Vidoo;
        }
        if (subtype != null) {
            return ControllerType.Alexa;
        }
        return serialNumber != null && StringsKt.startsWith(serialNumber, "10", false) ? ControllerType.Vidoo : ControllerType.Alexa;
    }

    /**
     * Mask value 2 drops the model and mask value 4 drops the subtype before resolving, and marker
     * is ignored; e.g. mask 6 clears both, so only the serial prefix decides.
     */
    public static ControllerType resolveTypeBySerialWithDefaults(String serialNumber, String model, String subtype, int mask, Object marker) {
        return resolveTypeBySerial(serialNumber, (mask & 2) != 0 ? null : model, (mask & 4) != 0 ? null : subtype);
    }

    @JvmStatic
    public static final String getControllerTypeName(String serialNumber) {
        String key;

        Intrinsics.checkNotNullParameter((Object) serialNumber,"serialNumber");
        // Mask 6 discards model and subtype, so a "7" serial resolves as if the subtype were null
        // (Atom), and a "1" serial is decided by the "10" prefix test.
        ControllerType type = resolveTypeBySerialWithDefaults(serialNumber, null, null, 6, null);
        switch (type) {
            // An unrecognised serial reports the VeraEdge key instead of Unknown's empty key.
            case Unknown:
                key = ControllerType.VeraEdge.getKey();
                break;
            default:
                key = type.getKey();
                break;
        }
        return key;
    }

    @JvmStatic
    public static final HardwareType[] getHardwareTypes() {
        return HardwareType.values();
    }

    /**
     * Returns constant keys, not display names, de-duplicated by display name. The pairs become a
     * map from localized name to key, so when two constants share a name only the later key is
     * kept. Values follow the enum order of first appearance, and Unknown's empty key is filtered
     * out.
     */
    @JvmStatic
    public static final List<String> getControllerTypeNames() {
        ControllerType[] values = ControllerType.values();
        Collection pairs = new ArrayList(values.length);
        for (ControllerType controllerType : values) {
            pairs.add(kotlin.TuplesKt.to(AppUtils.getStringById(controllerType.getNameRes()), controllerType.getKey()));
        }
        Iterable names = MapsKt.toMap((List) pairs).values();
        Collection result = new ArrayList();
        for (Object name : names) {
            boolean nonEmpty;
            Object candidate = name;
            if (((String) candidate).length() > 0) {
                nonEmpty = true;
            } else {
                nonEmpty = false;
            }
            if (nonEmpty) {
                result.add(name);
            }
        }
        return (List) result;
    }
}
