/*
 * Tells ListAdapter how to compare controller lists: rows match by MAC, and a matched row is
 * redrawn only when the two objects are not equal.
 */
package com.prilenia.ui8.mvvm.presentation.feature.add_controller.ble_wizard.add_ble;

import androidx.recyclerview.widget.DiffUtil;

import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BleControllerDiffCallback extends DiffUtil.ItemCallback<BleControllerInfo> {

    @Override
    public boolean areContentsTheSame(@NotNull BleControllerInfo oldItem, @NotNull BleControllerInfo newItem) {
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the old
        // item, so this comparison follows BleControllerInfo's own equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // Controllers are identified by their MAC address
    @Override
    public boolean areItemsTheSame(@NotNull BleControllerInfo oldItem, @NotNull BleControllerInfo newItem) {
        return Intrinsics.areEqual(oldItem.getMac(), newItem.getMac());
    }

}
