/*
 * Renders a list of SettingViewData rows in a RecyclerView and diffs each new list with the
 * callback passed to the constructor. getItemViewType returns the ordinal of each row's
 * SettingRowType, onCreateViewHolder maps that ordinal back to a binding and holder class, and
 * onBindViewHolder hands the row to the holder's bind. Header and label holders set the row as the
 * binding's item, switch and error holders set it as viewModel, and the space holder binds
 * nothing.
 */
package com.prilenia.uipro.settings.network.interfacesettings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.NetworkErrorItemBinding;
import com.prilenia.databinding.NetworkHeaderBinding;
import com.prilenia.databinding.NetworkLabelItemBinding;
import com.prilenia.databinding.NetworkSpaceItemBinding;
import com.prilenia.databinding.SwitchItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends ListAdapter<SettingViewData, SettingsAdapter.SettingViewHolder> {

    @Override
    public void onBindViewHolder(final SettingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem reads the list most recently submitted to the ListAdapter, so position must fall
        // within that list.
        final SettingViewData settingViewData = getItem(position);
        Intrinsics.checkNotNullExpressionValue(settingViewData, "settingViewData");
        holder.bind(settingViewData);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        SettingViewHolder settingViewHolder;
        // viewType is the SettingRowType ordinal returned by getItemViewType. The checks run in
        // order, and the first match picks the layout.
        if (viewType == SettingRowType.HEADER.ordinal()) {
            // attachToParent is false because RecyclerView attaches the item view itself.
            NetworkHeaderBinding headerBinding = NetworkHeaderBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(inflater, parent, false)");
            settingViewHolder = new HeaderViewHolder(headerBinding);
        }
        else if (viewType == SettingRowType.SWITCH.ordinal()) {
            SwitchItemBinding switchBinding = SwitchItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(switchBinding, "inflate(inflater, parent, false)");
            settingViewHolder = new SwitchViewHolder(switchBinding);
        }
        else if (viewType == SettingRowType.SPACE.ordinal()) {
            NetworkSpaceItemBinding spaceBinding = NetworkSpaceItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(spaceBinding, "inflate(inflater, parent, false)");
            settingViewHolder = new SpaceViewHolder(spaceBinding);
        }
        else if (viewType == SettingRowType.ERROR.ordinal()) {
            NetworkErrorItemBinding errorBinding = NetworkErrorItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(errorBinding, "inflate(inflater, parent, false)");
            settingViewHolder = new ErrorViewHolder(errorBinding);
        }
        else {
            // Every other row type, including LABEL and REDIRECT, falls through to the label
            // layout with a ToggleViewHolder.
            NetworkLabelItemBinding labelBinding = NetworkLabelItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(labelBinding, "inflate(inflater, parent, false)");
            settingViewHolder = new ToggleViewHolder(labelBinding);
        }

        return settingViewHolder;
    }

    @Override
    public int getItemViewType(final int idx) {
        final SettingViewData itemViewData = getItem(idx);
        // viewDataType is never null, because the SettingViewData constructor checks it.
        return itemViewData.getViewDataType().ordinal();
    }

    /**
     * Used for HEADER rows; it binds the row to the layout's item variable.
     */
    public final class HeaderViewHolder extends SettingViewHolder {

        private final NetworkHeaderBinding binding;

        public NetworkHeaderBinding getBinding() {
            return binding;
        }

        @Override
        public void bind(final SettingViewData settingViewData) {
            Intrinsics.checkNotNullParameter(settingViewData, "settingViewData");
            getBinding().setItem(settingViewData);
        }

        public HeaderViewHolder(final NetworkHeaderBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * Shows the label layout. onCreateViewHolder uses it for every row type not matched by an
     * earlier branch.
     */
    public final class ToggleViewHolder extends SettingViewHolder {

        private final NetworkLabelItemBinding binding;

        public NetworkLabelItemBinding getBinding() {
            return binding;
        }

        @Override
        public void bind(final SettingViewData settingViewData) {
            Intrinsics.checkNotNullParameter(settingViewData, "settingViewData");
            getBinding().setItem(settingViewData);
        }

        public ToggleViewHolder(final NetworkLabelItemBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * Used for ERROR rows, bound through the viewModel variable like the switch holder.
     */
    public final class ErrorViewHolder extends SettingViewHolder {

        private final NetworkErrorItemBinding binding;

        public NetworkErrorItemBinding getBinding() {
            return binding;
        }

        @Override
        public void bind(SettingViewData settingViewData) {
            Intrinsics.checkNotNullParameter(settingViewData, "settingViewData");
            getBinding().setViewModel(settingViewData);
        }

        public ErrorViewHolder(final NetworkErrorItemBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * Used for SWITCH rows; the row is set as the binding's viewModel variable rather than item.
     */
    public final class SwitchViewHolder extends SettingViewHolder {

        private final SwitchItemBinding binding;

        public SwitchItemBinding getBinding() {
            return binding;
        }

        @Override
        public void bind(final SettingViewData settingViewData) {
            Intrinsics.checkNotNullParameter(settingViewData, "settingViewData");
            getBinding().setViewModel(settingViewData);
        }

        public SwitchViewHolder(final SwitchItemBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * A space row carries no data, so bind only checks its argument, and the stored binding is
     * never read.
     */
    public final class SpaceViewHolder extends SettingViewHolder {

        private final NetworkSpaceItemBinding binding;

        @Override
        public void bind(final SettingViewData settingViewData) {
            Intrinsics.checkNotNullParameter(settingViewData, "settingViewData");
        }

        public SpaceViewHolder(final NetworkSpaceItemBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * Base class for every row holder. It passes the binding's root view to
     * RecyclerView.ViewHolder and keeps the binding, while each subclass decides which binding
     * variable receives the row in bind.
     */
    public abstract class SettingViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;

        public abstract void bind(final SettingViewData settingViewData);

        public SettingViewHolder(final ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The callback decides which rows DiffUtil treats as the same item, and which as unchanged,
     * when a new list is submitted.
     */
    public SettingsAdapter(final DiffUtil.ItemCallback<SettingViewData> diffCallback) {
        super(diffCallback);
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
    }
}
