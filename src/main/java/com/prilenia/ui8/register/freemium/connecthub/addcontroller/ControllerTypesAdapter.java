/*
 * Shows controller-type rows in a RecyclerView and passes a tapped row's data to an optional
 * callback. ListAdapter keeps the current list and diffs replacements with the supplied item
 * callback. Each holder binds its ControllerTypeViewData into the row layout and listens for taps
 * on its root view. The item is resolved at tap time from the adapter's current list.
 */
package com.prilenia.ui8.register.freemium.connecthub.addcontroller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ConnectHubAddControllerBinding;
import com.lordemex.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter for the Controller types used in the Select Controller screen
 */
public final class ControllerTypesAdapter extends ListAdapter<ControllerTypeViewData, RecyclerView.ViewHolder> {

    @Nullable
    private final Function1<ControllerTypeViewData, Unit> clickListener;

    /**
     * A null listener is allowed, and taps then do nothing.
     */
    public ControllerTypesAdapter(@NotNull DiffUtil.ItemCallback<ControllerTypeViewData> itemDiffCallback, @Nullable Function1<? super ControllerTypeViewData, Unit> listener) {
        super(itemDiffCallback);
        // The unchecked cast holds because the function is only called with
        // ControllerTypeViewData, which a listener of any supertype accepts.
        clickListener = (Function1<ControllerTypeViewData, Unit>) listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ControllerTypeViewHolder) holder).bind(getItem(position));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take RecyclerView layout
        // params, while RecyclerView adds the view when it needs it.
        ConnectHubAddControllerBinding binding = (ConnectHubAddControllerBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.controller_type_item, parent, false);
        return new ControllerTypeViewHolder(binding);
    }

    public final class ControllerTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ConnectHubAddControllerBinding binding;

        public ControllerTypeViewHolder(@NotNull ConnectHubAddControllerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Registering here once per holder means rebinding a recycled holder never stacks
            // listeners.
            binding.getRoot().setOnClickListener(this);
        }

        public final void bind(@NotNull ControllerTypeViewData itemViewData) {
            // Only the layout variable changes, so any item can be bound into a reused holder.
            binding.setViewModel(itemViewData);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() returns NO_POSITION (-1) during a pending layout or after
            // removal; such a tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Looking the item up now rather than keeping the one from bind gives the item
            // currently at that slot after list updates.
            ControllerTypeViewData viewData = ControllerTypesAdapter.this.getItem(position);
            if (clickListener != null) {
                clickListener.invoke(viewData);
            }
        }
    }

}
