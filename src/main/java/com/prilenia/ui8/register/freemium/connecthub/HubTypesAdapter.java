/*
 * Shows the hub-type list in a RecyclerView and reports taps to an optional callback. ListAdapter
 * owns the current list and uses the supplied item callback to work out changes when a new list is
 * submitted. Each row's binding receives its HubTypeViewData. A tap looks up the row's item at the
 * moment of the tap and passes it to the listener.
 */
package com.prilenia.ui8.register.freemium.connecthub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ConnectHubBinding;
import com.lordemex.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapter for the hub types used in the Connect Hub flow
 */
public final class HubTypesAdapter extends ListAdapter<HubTypeViewData, RecyclerView.ViewHolder> {

    @Nullable
    private final Function1<HubTypeViewData, Unit> clickListener;

    /**
     * The listener may be null, in which case taps are ignored.
     */
    public HubTypesAdapter(@NotNull DiffUtil.ItemCallback<HubTypeViewData> itemDiffCallback, @Nullable Function1<? super HubTypeViewData, Unit> listener) {
        super(itemDiffCallback);
        // Narrowing the wildcard is sound: the function is only ever invoked with a
        // HubTypeViewData, which any listener accepting a supertype can take.
        clickListener = (Function1<HubTypeViewData, Unit>) listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HubTypeViewHolder) holder).bind(getItem(position));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against the RecyclerView, and
        // attachToParent is false because RecyclerView attaches the view itself.
        ConnectHubBinding binding = (ConnectHubBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.hub_type_item, parent, false);
        return new HubTypeViewHolder(binding);
    }

    public final class HubTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ConnectHubBinding binding;

        public HubTypeViewHolder(@NotNull ConnectHubBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The click listener is registered once per holder, not on every bind, so a recycled
            // holder keeps a single listener.
            binding.getRoot().setOnClickListener(this);
        }

        public final void bind(@NotNull HubTypeViewData itemViewData) {
            // Binding only swaps the layout's variable, so the same holder can be rebound to any
            // item as it scrolls.
            binding.setViewModel(itemViewData);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be NO_POSITION (-1) while an update is pending or after the
            // item is removed; such a tap is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The item is read from the adapter's current list at tap time rather than captured in
            // bind, so the tap reaches the item now at that slot.
            HubTypeViewData viewData = HubTypesAdapter.this.getItem(position);
            if (clickListener != null) {
                clickListener.invoke(viewData);
            }
        }
    }

}
