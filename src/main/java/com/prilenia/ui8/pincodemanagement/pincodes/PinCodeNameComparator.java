package com.prilenia.ui8.pincodemanagement.pincodes;

import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.Comparator;

/**
 * Orders pin codes by name, ignoring case; pairs with a missing code or name compare as equal.
 */
public final class PinCodeNameComparator implements Comparator<PinCode> {

    public static final PinCodeNameComparator INSTANCE = new PinCodeNameComparator();

    private PinCodeNameComparator() {
    }

    @Override
    public final int compare(PinCode pin1, PinCode pin2) {
        if (pin1 != null && pin1.name != null && pin2 != null && pin2.name != null) {
            String name1 = pin1.name;
            String name2 = pin2.name;

            return name1.compareToIgnoreCase(name2);
        } else {
            return 0;
        }
    }
}
