/*
 * Converts sets of house mode types to and from a comma-separated string and decides which mode
 * types are selectable. getSelectableModes filters every ModeType using a resource flag.
 * parseModes turns a string into a set, falling back to a default set the caller supplies.
 * parseModesWithDefaults chooses that default before delegating. serializeModes produces the
 * string form.
 */
package com.prilenia.modes;

import com.lordemex.android.R;
import com.lordemex.data.application.Injection;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HouseModes {
    public static final HouseModes instance = new HouseModes();

    private HouseModes() {
        // Prevent instantiation
    }

    // Default-argument variant of parseModes: bit 2 of the mask replaces the given defaults with the selectable modes
    public static Set parseModesWithDefaults(HouseModes houseModes, String housemodes, Set defaultModes, int mask, Object marker) {
        return houseModes.parseModes(housemodes, (mask & 2) != 0 ? CollectionsKt.toSet(houseModes.getSelectableModes()) : defaultModes);
    }

    public final List<HouseMode.ModeType> getSelectableModes() {
        HouseMode.ModeType[] values = HouseMode.ModeType.values();
        ArrayList<HouseMode.ModeType> result = new ArrayList<>();

        for (HouseMode.ModeType item : values) {
            // The flag is read again for each mode. It only decides whether VACATION is kept;
            // OTHER is dropped in both cases.
            boolean hasVacationMode = Injection.provideContext().getResources().getBoolean(R.bool.hasVacationMode);
            boolean shouldAdd;

            if (hasVacationMode) {
                shouldAdd = item != HouseMode.ModeType.OTHER;
            } else {
                shouldAdd = item != HouseMode.ModeType.VACATION && item != HouseMode.ModeType.OTHER;
            }

            if (shouldAdd) {
                result.add(item);
            }
        }

        return result;
    }

    public final Set<HouseMode.ModeType> parseModes(String housemodes, Set<? extends HouseMode.ModeType> defaultModes) {
        Set<HouseMode.ModeType> result;

        // "0", null and the empty string all mean no stored modes, so the given default set is
        // returned unchanged.
        if (Intrinsics.areEqual(housemodes, "0") || (housemodes == null) || housemodes.length() == 0) {
            result = (Set<HouseMode.ModeType>) defaultModes;
        } else {
            // Whitespace is removed first, so " 1, 2" splits into "1" and "2". Each piece is
            // mapped by ModeType.fromValue, and duplicates collapse in the resulting set.
            housemodes = housemodes.replaceAll("\\s+", "");
            List<String> values = StringsKt.split(housemodes, new String[]{","}, false, 0);
            ArrayList<HouseMode.ModeType> modes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));

            for (String mode : values) {
                modes.add(HouseMode.ModeType.fromValue(mode));
            }

            result = CollectionsKt.toSet(modes);
        }

        return result;
    }

    public final String serializeModes(Set<? extends HouseMode.ModeType> houseModes) {
        ArrayList<String> array = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(houseModes, 10));

        for (HouseMode.ModeType item : houseModes) {
            array.add(String.valueOf(item.toValue()));
        }

        // Joins the values with commas and no prefix, suffix or limit, e.g. values 1 and 2 give
        // "1,2", in the set's iteration order.
        return CollectionsKt.joinToString(array, ",", "", "", -1, "...", null);
    }
}
