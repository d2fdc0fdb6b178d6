/*
 * Tells the pin-code list's DiffObservableList when two row models stand for the same pin code and
 * when a row must be redrawn. Both checks compare the wrapped PinCode objects with null-tolerant
 * equality.
 */
package com.prilenia.ui8.devices.pinCodes;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class PinCodeDiffCallback extends DiffUtil.ItemCallback<PinCodeItemViewModel> {

    PinCodeDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(PinCodeItemViewModel oldItem, PinCodeItemViewModel newItem) {
        return Intrinsics.areEqual(oldItem.pinCode, newItem.pinCode);
    }

    @Override
    public boolean areContentsTheSame(PinCodeItemViewModel oldItem, PinCodeItemViewModel newItem) {

        return Intrinsics.areEqual(oldItem.pinCode.pinCodeRestriction, newItem.pinCode.pinCodeRestriction) && Intrinsics.areEqual(oldItem.pinCode, newItem.pinCode);
    }
}
