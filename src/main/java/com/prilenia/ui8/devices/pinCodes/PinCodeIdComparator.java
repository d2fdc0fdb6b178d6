/*
 * Orders PinCode objects by their user code id read as a number, putting codes without an id
 * first. PinCodesPresenter sorts its list with the single INSTANCE after each load and each
 * dictionary update.
 */
package com.prilenia.ui8.devices.pinCodes;

import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.Comparator;

public final class PinCodeIdComparator implements Comparator<PinCode> {

    public static final PinCodeIdComparator INSTANCE = new PinCodeIdComparator();

    private PinCodeIdComparator() {
    }

    @Override
    public final int compare(final PinCode first, final PinCode other) {
        String firstId = first.userCodeId;

        if (firstId != null && other.userCodeId != null) {
            // Parsing to Float compares ids by value, so "2" sorts before "10", where string order
            // would put "10" first. An id that is not a number makes valueOf throw
            // NumberFormatException.
            return Float.valueOf(firstId).compareTo(Float.valueOf(other.userCodeId));
        }
        // Null ids sort before non-null ids; two null ids are equal.
        if (firstId == null) {
            return other.userCodeId == null ? 0 : -1;
        }
        return 1;
    }
}
