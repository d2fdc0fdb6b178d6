package com.prilenia.ui8.register.freemium.connecthub;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

/**
 * DiffUtil.ItemCallback for HubTypes.
 */
public final class HubTypesDiffCallback extends DiffUtil.ItemCallback<HubTypeViewData> {

    @Override
    public boolean areItemsTheSame(@NotNull HubTypeViewData oldItem, @NotNull HubTypeViewData newItem) {
        /* Don't want the position included in the comparison, we just want to check the hub type name */
        return Objects.equals(oldItem.getName(), newItem.getName());
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NotNull HubTypeViewData oldItem, @NotNull HubTypeViewData newItem) {
        // HubTypeViewData does not override equals, so this is identity: a reloaded list always
        // counts as changed content and rebinds every row.
        return Objects.equals(oldItem, newItem);
    }

}
