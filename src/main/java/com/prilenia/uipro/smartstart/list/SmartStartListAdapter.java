/*
 * RecyclerView ListAdapter that shows SmartStartItemViewData rows; the DiffUtil callback passed in
 * decides how list updates are diffed. Each view holder wraps a data binding inflated from the
 * smart_start_device_item layout. Binding a position hands that row's view data to the binding as
 * its viewModel variable.
 */
package com.prilenia.uipro.smartstart.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SmartStartListItemBinding;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SmartStartListAdapter extends ListAdapter<SmartStartItemViewData, RecyclerView.ViewHolder> {

    public SmartStartListAdapter(final DiffUtil.ItemCallback<SmartStartItemViewData> itemDiffCallback) {
        super(itemDiffCallback);
        Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself;
        // attaching it here as well would make that later add fail.
        SmartStartListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.smart_start_device_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new SmartStartListAdapter.SmartStartViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder returns a SmartStartViewHolder for every
        // viewType.
        SmartStartViewHolder vh = (SmartStartViewHolder) holder;
        SmartStartItemViewData model = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(model, "getItem(position)");
        vh.bind(model);

    }

    public static final class SmartStartViewHolder extends RecyclerView.ViewHolder {
        private final SmartStartListItemBinding binding;

        public SmartStartViewHolder(SmartStartListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(SmartStartItemViewData itemViewData) {
            Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");
            // Setting the variable lets the layout's binding expressions read this row; data
            // binding applies the new value on its next pass rather than immediately.
            this.binding.setViewModel(itemViewData);
        }
    }
}
