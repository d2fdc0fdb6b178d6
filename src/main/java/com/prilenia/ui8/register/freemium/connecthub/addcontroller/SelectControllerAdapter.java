/*
 * Lists controller items for the select-controller screen. It inflates one row layout per holder
 * and binds each ControllerItemViewModel into it. The supplied item callback drives ListAdapter's
 * diffing. No click handling is set up here.
 */
package com.prilenia.ui8.register.freemium.connecthub.addcontroller;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ControllerSelectBindingBase;
import com.prilenia.ui8.controllers.select.ControllerItemViewModel;
import com.lordemex.android.R;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for the Controller items in the Select Controller screen
 */
public final class SelectControllerAdapter extends ListAdapter<ControllerItemViewModel, RecyclerView.ViewHolder> {

    public SelectControllerAdapter(@NotNull DiffUtil.ItemCallback<ControllerItemViewModel> itemDiffCallback) {
        super(itemDiffCallback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SelectControllerViewHolder) holder).bind(getItem(position));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, because
        // RecyclerView adds it itself.
        ControllerSelectBindingBase binding = (ControllerSelectBindingBase) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.select_controller_list_item_ui8, parent, false);
        return new SelectControllerViewHolder(binding);
    }

    /**
     * The holder keeps the binding so a recycled row only needs its variable replaced when
     * rebound.
     */
    public final class SelectControllerViewHolder extends RecyclerView.ViewHolder {

        private final ControllerSelectBindingBase binding;

        public SelectControllerViewHolder(@NotNull ControllerSelectBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(@NotNull ControllerItemViewModel itemViewData) {
            binding.setViewModel(itemViewData);
        }

    }

}
