/*
 * Orders pin codes by name, ignoring case, for the per-device pin rows; a null pin or a null name
 * on either side compares equal to anything.
 */
package com.prilenia.ui8.pincodemanagement.pindevices;

import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.Comparator;

public final class PinCodeNameComparator implements Comparator<PinCode> {

    public final static PinCodeNameComparator INSTANCE = new PinCodeNameComparator();

    private PinCodeNameComparator() {
    }

    @Override
    public int compare(PinCode lhs, PinCode rhs) {
        if (lhs != null && lhs.name != null && rhs != null && rhs.name != null) {
            return lhs.name.compareToIgnoreCase(rhs.name);
        }

        // Returning 0 leaves such pins where they were, since Collections.sort is stable.
        return 0;
    }
}
