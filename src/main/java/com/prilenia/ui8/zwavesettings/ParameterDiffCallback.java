/*
 * Tells ListAdapter how to diff parameter rows: identity by numeric parameter id, contents by full
 * equality of the item.
 */
package com.prilenia.ui8.zwavesettings;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterDiffCallback extends DiffUtil.ItemCallback<ZwaveParameterItemViewData> {
    ParameterDiffCallback() {
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(ZwaveParameterItemViewData oldItem, ZwaveParameterItemViewData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows count as the same item when their parameter ids match, so two settings sharing a
        // parameter number are treated as one row by the diff.
        return oldItem.getParameterId() == newItem.getParameterId();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(ZwaveParameterItemViewData oldItem, ZwaveParameterItemViewData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on the item's equals, which also compares both click callbacks, so contents match
        // only when those are equal too.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
