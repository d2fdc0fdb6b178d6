/*
 * Shows a list of SettingDetail rows in a RecyclerView. ListAdapter diffs each submitted list with
 * the caller's callback, and onCreateViewHolder inflates one data-binding row per holder.
 * onBindViewHolder then hands the item at a position to that row's binding as its model.
 */
package com.prilenia.ui8.zwavenetworksettings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ZwaveNetworkSettingsBinding;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SettingDetailAdapter extends ListAdapter<SettingDetail, SettingDetailAdapter.SettingDetailViewHolder> {
    public SettingDetailAdapter(DiffUtil.ItemCallback<SettingDetail> diffCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SettingDetailViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SettingDetail detail = getItem(position);
        // Binding only swaps in the item at this position as the model; each holder keeps the same
        // binding object for its whole life, so a recycled row just gets a new model.
        holder.getBinding().setModel(detail);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SettingDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's parameters are resolved against it.
        ZwaveNetworkSettingsBinding binding = (ZwaveNetworkSettingsBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.zwave_network_setting_detail_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new SettingDetailViewHolder(binding);
    }

    public final class SettingDetailViewHolder extends RecyclerView.ViewHolder {
        private final ZwaveNetworkSettingsBinding binding;

        public SettingDetailViewHolder(ZwaveNetworkSettingsBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ZwaveNetworkSettingsBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Pairs each setting kind with a lowercase string code, readable through getValue; e.g.
     * TYPE_ACTION yields "action".
     */
    public enum SettingType {
        TYPE_STRING("string"),
        TYPE_ACTION("action");

        private final String value;

        private SettingType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }
}
