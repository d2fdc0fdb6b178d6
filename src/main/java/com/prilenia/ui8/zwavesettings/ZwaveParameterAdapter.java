/*
 * Shows Z-Wave parameter rows in a RecyclerView. ListAdapter diffs submitted lists with the given
 * callback, and onCreateViewHolder inflates one data-binding row per holder. onBindViewHolder
 * hands the item at the position to that holder's bind. The holder type is declared as the generic
 * RecyclerView.ViewHolder, so binding casts it back.
 */
package com.prilenia.ui8.zwavesettings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ZwaveItemBinding;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class ZwaveParameterAdapter extends ListAdapter<ZwaveParameterItemViewData, RecyclerView.ViewHolder> {
    public ZwaveParameterAdapter(DiffUtil.ItemCallback<ZwaveParameterItemViewData> itemDiffCallback) {
        super(itemDiffCallback);
        Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder returns only ZwaveParameterViewHolder,
        // whatever the view type; any other holder type created there would throw
        // ClassCastException here.
        ZwaveParameterViewHolder viewHolder = (ZwaveParameterViewHolder) holder;
        ZwaveParameterItemViewData item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        viewHolder.bind(item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so layout parameters resolve against it.
        ZwaveItemBinding binding = (ZwaveItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.zwave_parameter_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new ZwaveParameterViewHolder(binding);
    }

    public final class ZwaveParameterViewHolder extends RecyclerView.ViewHolder {
        private final ZwaveItemBinding binding;

        public ZwaveParameterViewHolder(ZwaveItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(ZwaveParameterItemViewData itemViewData) {
            Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");
            // Replacing the binding's viewModel variable is all binding does, so a recycled holder
            // keeps its binding and only changes the item it shows.
            this.binding.setViewModel(itemViewData);
        }
    }
}
