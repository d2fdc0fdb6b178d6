package com.prilenia.uipro.scenes.editor.action.housemode;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rows are matched by house mode. Their contents differ when the icon, title, selection or mode
 * differ.
 */
public final class HouseModeDiffCallback extends DiffUtil.ItemCallback<HouseModeViewData> {

    HouseModeDiffCallback() {
    }

    /**
     * Method to check whether the old and the new view data stand for the same house mode.
     * @param oldItem is the old house mode view object (before changes).
     * @param newItem is the new house mode view object (after changes).
     * @return true if both items have the same house mode, false otherwise.
     */
    @Override
    public boolean areItemsTheSame(HouseModeViewData oldItem, HouseModeViewData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // The mode is an enum, so comparing by identity is the right check.
        return oldItem.getHouseMode() == newItem.getHouseMode();
    }

    /**
     * Method to detect the difference between the two items that are returned in areItemsTheSame method
     * @param oldItem is the old house mode view object (before changes).
     * @param newItem is the new house mode view object (after changes).
     * @return true if compared object were the same, false otherwise.
     */
    @Override
    public boolean areContentsTheSame(HouseModeViewData oldItem, HouseModeViewData newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // This uses HouseModeViewData.equals, which includes the selection flag, so a change in
        // selection counts as changed content.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
