/*
 * Tells ListAdapter how to match old and new entries: two rows are the same entry when their names
 * are equal, and unchanged only when the whole item is equal, including icon and click callback.
 */
package com.prilenia.addelements;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AddElementDiffCallback extends DiffUtil.ItemCallback<AddElementItemView> {
    AddElementDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(AddElementItemView oldItem, AddElementItemView newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getItemName(), newItem.getItemName());
    }

    @Override
    public boolean areContentsTheSame(AddElementItemView oldItem, AddElementItemView newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Relies on AddElementItemView.equals, which compares callbacks by their own equals; for
        // anonymous callbacks that is identity, so items built in separate calls count as changed
        // and are rebound.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
