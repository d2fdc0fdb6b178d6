/*
 * Shows Broadlink codes as a single-choice radio list and reports each tapped code through the
 * onItemClick callback. The checked row is tracked in selectedPosition, which is set in three
 * ways: by a tap in the view holder, by the first bound row whose name equals the preselected
 * name, and by any item whose isSelected flag is set. Each tap clears the flag on the previously
 * selected item and then calls notifyDataSetChanged, so every row is bound again and its radio is
 * recomputed from the new position. Because this is a ListAdapter, items are compared by the
 * DiffUtil callback passed in.
 */
package com.prilenia.uipro.scenes.editor.action.device.broadlinkcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SceneBroadlinkCodeItemBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BroadlinkCodeAdapter extends
        ListAdapter<BroadlinkCodeAdapter.BroadlinkCodeViewData, RecyclerView.ViewHolder> {
    /**
     * Name given at construction. bind compares it with item names to preselect a row, and a null
     * or empty name preselects nothing.
     */
    private String selectedName;
    private final Function1<BroadlinkCodeViewData, Unit> onItemClick;
    /**
     * Adapter position of the checked row. It stays NO_POSITION until a row is preselected,
     * flagged or tapped.
     */
    private int selectedPosition;
    /**
     * Set once a tap or a name match has chosen a row. After that, the preselected name is no
     * longer compared.
     */
    private boolean initialSelectionDone;

    @SuppressWarnings("unchecked")
    public BroadlinkCodeAdapter(
            DiffUtil.ItemCallback<BroadlinkCodeViewData> itemDiffCallback,
            String selectedName,
            Function1<? super BroadlinkCodeViewData, Unit> onItemClick) {
        super(itemDiffCallback);
        Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.selectedName = selectedName;
        // The cast drops the wildcard so the field can be invoked with BroadlinkCodeViewData,
        // which a Function1 accepting any supertype also accepts.
        this.onItemClick = (Function1<BroadlinkCodeViewData, Unit>) onItemClick;
        selectedPosition = RecyclerView.NO_POSITION;
    }

    public final String getSelectedName() { return this.selectedName; }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only ever builds BroadlinkCodeViewHolder.
        BroadlinkCodeViewHolder broadlinkCodeViewHolder = (BroadlinkCodeViewHolder)holder;
        BroadlinkCodeViewData item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        broadlinkCodeViewHolder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The row is inflated with attachToParent false, because RecyclerView attaches each row
        // itself.
        SceneBroadlinkCodeItemBinding binding = (SceneBroadlinkCodeItemBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.scene_broadlink_code_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new BroadlinkCodeViewHolder(binding);
    }

    public final class BroadlinkCodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final SceneBroadlinkCodeItemBinding binding;
        private final RadioButton radioButton;

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row in the adapter, so the tap
            // is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Clears the flag on the old item, because bind would otherwise still see isSelected
            // and check two radios. For example, tapping row 2 while row 0 is selected sets item
            // 0's flag to false, so after the rebind only row 2 is checked.
            if (selectedPosition != RecyclerView.NO_POSITION) {
                BroadlinkCodeViewData previous = getItem(selectedPosition);
                previous.setSelected(false);
            }
            selectedPosition = position;
            // Marking the selection as done stops a later bind from moving selectedPosition back
            // to the row that matches the preselected name.
            initialSelectionDone = true;
            BroadlinkCodeViewData viewData = getItem(position);

            // Marks the tapped view as selected. The radio's checked state itself comes from the
            // rebind below.
            view.setSelected(true);
            onItemClick.invoke(viewData);
            // Rebinds every row so that each radio's checked state is recomputed from the new
            // selectedPosition.
            notifyDataSetChanged();
        }

        /**
         * Checks the radio when this row holds the selected position or its item's isSelected flag
         * is set. A row whose name matches the preselected name claims the position on its first
         * bind, unless a row has already been clicked.
         */
        public final void bind(BroadlinkCodeViewData itemViewData) {
            Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");
            binding.setModel(itemViewData);
            String selected = BroadlinkCodeAdapter.this.getSelectedName();
            // An empty preselected name never matches, even against an item whose name was stored
            // as "".
            if (!initialSelectionDone && Intrinsics.areEqual(getItem(this.getAdapterPosition()).getName(), selected) && selected != null && selected.length() != 0) {
                initialSelectionDone = true;
                selectedPosition = getAdapterPosition();
            }
            // A flagged item takes the position even after a tap, so among flagged rows the one
            // bound last wins.
            if (itemViewData.isSelected())
                selectedPosition = getAdapterPosition();
            radioButton.setChecked(selectedPosition == this.getAdapterPosition() || itemViewData.isSelected());
        }

        public BroadlinkCodeViewHolder(SceneBroadlinkCodeItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            RadioButton button = binding.radioButton;
            Intrinsics.checkNotNullExpressionValue(button, "binding.radioButton");
            this.radioButton = button;
            // Only the radio button listens for clicks, so the view passed to onClick is that
            // radio.
            this.radioButton.setOnClickListener((View.OnClickListener)this);
        }
    }

    /**
     * Row model. name and code are never null, and isSelected is changed in place by the adapter.
     */
    public static final class BroadlinkCodeViewData {
        private final String name;
        private final String code;
        private boolean isSelected;

        public final String getName() {
            return this.name;
        }

        public final String getCode() {
            return this.code;
        }

        public final boolean isSelected() {
            return this.isSelected;
        }

        public final void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        public BroadlinkCodeViewData(String name, String code, boolean isSelected) {
            super();
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(code, "code");
            this.name = name;
            this.code = code;
            this.isSelected = isSelected;
        }

        @Override
        public String toString() {
            return "BroadlinkCodeViewData(name=" + this.name + ", code=" + this.code + ", isSelected=" + this.isSelected + ")";
        }

        @Override
        public int hashCode() {
            // Example: name "a" (hash 97) and code "b" (hash 98) give (97*31+98)*31 = 96255, or
            // 96256 when selected.
            int result = (this.name.hashCode() * 31 + this.code.hashCode()) * 31;
            return result + (this.isSelected ? 1 : 0);
        }

        @Override
        public boolean equals(Object other) {
            // All three fields are compared, including the mutable isSelected, so changing the
            // flag changes both equality and the hash.
            if (this != other) {
                if (other instanceof BroadlinkCodeAdapter.BroadlinkCodeViewData) {
                    BroadlinkCodeAdapter.BroadlinkCodeViewData that = (BroadlinkCodeAdapter.BroadlinkCodeViewData)other;
                    if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.code, that.code) && this.isSelected == that.isSelected) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
