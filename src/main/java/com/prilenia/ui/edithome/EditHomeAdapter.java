/*
 * Shows edit-home menu entries as a list, inflating one data-bound row per item and handing the
 * item to the binding as its view model. Rows get no click handling here, and the only
 * per-position change is the second row's extra separator line.
 */
package com.prilenia.ui.edithome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.GuidelineImageBinding;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class EditHomeAdapter extends ListAdapter <EditHomeItemViewData, RecyclerView.ViewHolder> {

    /**
     * Only the diff callback is needed; it decides which rows change when a new list is submitted.
     */
    public EditHomeAdapter(
            DiffUtil.ItemCallback<EditHomeItemViewData> itemDiffCallback) {

        super(itemDiffCallback);

        Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
    }

    public final class EditHomeViewHolder extends RecyclerView.ViewHolder {

        private final GuidelineImageBinding binding;

        public EditHomeViewHolder(GuidelineImageBinding binding) {
            super(binding.getRoot());

            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        /**
         * Reads getAdapterPosition, so it must run while the holder is bound to this adapter, as
         * it is in onBindViewHolder.
         */
        public final void bind(EditHomeItemViewData itemViewData){

            Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");
            binding.setViewModel(itemViewData);
            // Only adapter position 1, the second row, turns separatingLine2 visible.
            if(getAdapterPosition() == 1) {
                binding.separatingLine2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder returns only EditHomeViewHolder.
        EditHomeViewHolder viewHolder = (EditHomeViewHolder) holder;
        EditHomeItemViewData itemViewData = getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemViewData, "getItem(position)");
        viewHolder.bind(itemViewData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        GuidelineImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.edit_home_dialog_item, parent, false);

        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new EditHomeViewHolder(binding);
    }
}
