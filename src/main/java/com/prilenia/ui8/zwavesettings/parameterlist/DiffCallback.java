/*
 * Tells the adapter how to diff option rows: two rows are the same option when their value keys
 * match, and they need rebinding when value or text differ.
 */
package com.prilenia.ui8.zwavesettings.parameterlist;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DiffCallback extends DiffUtil.ItemCallback<ParameterRadioButtonItemViewData> {
    DiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(ParameterRadioButtonItemViewData oldItem, ParameterRadioButtonItemViewData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Example: old ("1", Off) and new ("1", Low) count as one item with changed contents, so
        // the row is rebound in place.
        return Intrinsics.areEqual(oldItem.getValue(), newItem.getValue());
    }

    @Override
    public boolean areContentsTheSame(ParameterRadioButtonItemViewData oldItem, ParameterRadioButtonItemViewData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
