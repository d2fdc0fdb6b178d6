/*
 * Shows the add-element entries in a RecyclerView. ListAdapter diffs each submitted list with the
 * callback given to the constructor. onCreateViewHolder inflates one data-bound card per row, and
 * onBindViewHolder hands that row's AddElementItemView to the card's binding as its controller.
 */
package com.prilenia.addelements;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.GuidelineCardBinding;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddElementAdapter extends ListAdapter<AddElementItemView, RecyclerView.ViewHolder> {
    public AddElementAdapter(DiffUtil.ItemCallback<AddElementItemView> itemDiffCallback) {
        super(itemDiffCallback);
        Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only ever returns an AddElementViewHolder,
        // whatever the viewType.
        AddElementViewHolder addElementViewHolder = (AddElementViewHolder) holder;
        AddElementItemView item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        addElementViewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored, so every row uses the same layout; the attach flag is false because
        // RecyclerView adds the row view to the parent itself.
        GuidelineCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dashboard_add_elements_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new AddElementViewHolder(binding);
    }

    /**
     * Not a static class, so each holder keeps a reference to the adapter that created it.
     */
    public final class AddElementViewHolder extends RecyclerView.ViewHolder {
        private final GuidelineCardBinding binding;

        public AddElementViewHolder(GuidelineCardBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(AddElementItemView itemViewData) {
            Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");
            // Rebinding replaces the controller, so a recycled holder always shows the item it was
            // last bound to.
            this.binding.setController(itemViewData);
        }
    }
}
