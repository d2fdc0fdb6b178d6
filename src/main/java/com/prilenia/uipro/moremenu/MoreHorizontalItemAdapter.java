/*
 * Fills a RecyclerView with MoreHorizontalItemView rows. ListAdapter holds the submitted list and
 * uses the DiffUtil callback given to the constructor to decide which rows changed.
 * onCreateViewHolder inflates one data-binding row layout per holder, and onBindViewHolder passes
 * the item at a position to its holder, which sets it as the binding's item.
 */
package com.prilenia.uipro.moremenu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.MoreMenuItemBinding;
import com.lordemex.android.R;

public final class MoreHorizontalItemAdapter
        extends ListAdapter<MoreHorizontalItemView, MoreHorizontalItemAdapter.MoreHorizontalItemViewHolder> {

    public MoreHorizontalItemAdapter(DiffUtil.ItemCallback<MoreHorizontalItemView> itemDiffCallback) {
        super(itemDiffCallback);
    }

    public final class MoreHorizontalItemViewHolder extends RecyclerView.ViewHolder {
        private final MoreMenuItemBinding binding;

        public MoreHorizontalItemViewHolder(MoreMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(MoreHorizontalItemView itemViewData) {
            binding.setItem(itemViewData);
        }
    }

    @Override
    public void onBindViewHolder(MoreHorizontalItemViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public MoreHorizontalItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is still
        // passed so the layout's params are resolved against it.
        MoreMenuItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.navigation_more_horizontal_item,
                parent,
                false
        );
        return new MoreHorizontalItemViewHolder(binding);
    }
}
