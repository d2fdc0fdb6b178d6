/*
 * Shows general alert rows in a RecyclerView. Each row inflates one data-binding layout, and
 * binding a position simply hands that position's GeneralAlertViewData to the layout through
 * setAlertItem. The DiffUtil callback passed in by the caller decides which rows count as the same
 * or as changed when a new list is submitted.
 */
package com.prilenia.uipro.dashboard.sections.generalalerts;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.GeneralAlertsBinding;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralAlertsAdapter extends ListAdapter<GeneralAlertViewData, GeneralAlertsAdapter.GeneralAlertViewHolder> {

    /**
     * Inner class that keeps the generated binding, so rebinding a recycled row only swaps the
     * bound item.
     */
    public final class GeneralAlertViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final GeneralAlertsBinding binding;

        public GeneralAlertViewHolder(@NonNull GeneralAlertsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NonNull
        public final GeneralAlertsBinding getBinding() {
            return this.binding;
        }
    }

    public GeneralAlertsAdapter(@NonNull DiffUtil.ItemCallback<GeneralAlertViewData> generalAlertsDiffCallback) {
        super(generalAlertsDiffCallback);

        Intrinsics.checkNotNullParameter(generalAlertsDiffCallback, "generalAlertsDiffCallback");
    }

    @Override
    public void onBindViewHolder(@NonNull GeneralAlertViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        GeneralAlertViewData item = this.getItem(position);
        // The layout's binding expressions render the row from this item; nothing else on the view
        // is set here.
        holder.getBinding().setAlertItem(item);
    }

    @NonNull
    @Override
    public GeneralAlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches item views itself; parent is still
        // passed so layout params are resolved.
        GeneralAlertsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.dashboard_general_alert_item_uipro,
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new GeneralAlertViewHolder(binding);
    }

}
