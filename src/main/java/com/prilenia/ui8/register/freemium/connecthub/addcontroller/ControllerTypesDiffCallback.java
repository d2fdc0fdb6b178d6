/*
 * Tells ListAdapter how controller-type lists differ: rows with the same type name are the same
 * item, and their contents match only when all fields are equal.
 */
package com.prilenia.ui8.register.freemium.connecthub.addcontroller;

import androidx.recyclerview.widget.DiffUtil;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * DiffUtil.ItemCallback for Controller types.
 */
public final class ControllerTypesDiffCallback extends DiffUtil.ItemCallback<ControllerTypeViewData> {

    @Override
    public boolean areItemsTheSame(@NotNull ControllerTypeViewData oldItem, @NotNull ControllerTypeViewData newItem) {
        return Objects.equals(oldItem.getTypeName(), newItem.getTypeName());
    }

    @Override
    public boolean areContentsTheSame(@NotNull ControllerTypeViewData oldItem, @NotNull ControllerTypeViewData newItem) {
        // This relies on the full field-by-field equality, so a row whose position changed counts
        // as the same item with new contents.
        return Objects.equals(oldItem, newItem);
    }

}
