/*
 * Tells a RecyclerView list differ when two network rows stand for the same interface and when a
 * row's shown data has changed.
 */
package com.prilenia.uipro.settings.network.networks;

import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.settings.network.networks.viewdata.NetworkItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InterfaceDiffCallback extends DiffUtil.ItemCallback<NetworkItem> {
    InterfaceDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(@NotNull NetworkItem oldItem, @NotNull NetworkItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two rows count as the same item when their interfaces are equal by Intrinsics.areEqual,
        // which also treats two nulls as equal.
        return Intrinsics.areEqual(oldItem.getNetworkInterface(), newItem.getNetworkInterface());
    }

    @Override
    public boolean areContentsTheSame(@NotNull NetworkItem oldItem, @NotNull NetworkItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.equals(newItem);
    }
}
