/*
 * Shows preset house modes as a list whose rows each carry a selection icon, and keeps one row
 * marked as selected. The preselected id from the constructor picks the selected row the first
 * time a matching row is bound. After that, a tap on a row's icon moves the selection, calls the
 * click listener with that row's data, and rebinds every row so only the chosen icon shows as
 * selected. selectedPosition and selectionMade are shared by all view holders, which reach them
 * through the outer adapter instance.
 */
package com.prilenia.presetmodes.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.GuidelineItemBinding;
import com.lordemex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PresetModesAdapter extends ListAdapter<PresetModesItemViewData, RecyclerView.ViewHolder> {

    /**
     * Id of the row to mark as selected before any tap; it is only read while selectionMade is
     * false.
     */
    private String selectedId;
    /**
     * Row currently shown as selected; it stays -1 until the preselected row is bound or a row is
     * tapped, so at first no icon is selected.
     */
    private int selectedPosition;
    /**
     * Set once and never cleared, so a later rebind of the preselected row cannot take the
     * selection back after a tap.
     */
    private boolean selectionMade;
    private final Function1<PresetModesItemViewData, Unit> itemClickListener;

    public PresetModesAdapter(DiffUtil.ItemCallback<PresetModesItemViewData> itemDiffCallback,
                              String selectedId,
                              Function1<? super PresetModesItemViewData, Unit> itemClickListener) {

        super(itemDiffCallback);

        Intrinsics.checkNotNullParameter(itemDiffCallback, "itemDiffCallback");
        this.selectedPosition = -1;
        this.selectedId = selectedId;
        // May be null; onClick then still moves the selection and rebinds, but calls nothing.
        this.itemClickListener = (Function1)itemClickListener;
    }

    public final class PresetModesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final GuidelineItemBinding binding;
        private final ImageView selectedIcon;

        public PresetModesViewHolder(GuidelineItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
            ImageView selectedView = binding.selectedIV;
            Intrinsics.checkNotNullExpressionValue(selectedView, "binding.selectedIV");
            this.selectedIcon = selectedView;
            // Only the selection icon listens for taps, not the whole row.
            selectedIcon.setOnClickListener((View.OnClickListener)this);
        }

        public final void bind(PresetModesItemViewData itemViewData) {
            Intrinsics.checkNotNullParameter(itemViewData, "itemViewData");

            binding.setItem(itemViewData);

            // the first bound item matching the preselected id becomes the selected position
            if (!PresetModesAdapter.this.selectionMade && Intrinsics.areEqual(PresetModesAdapter.this.getItem(this.getAdapterPosition()).getId(), PresetModesAdapter.this.getSelectedId())) {
                PresetModesAdapter.this.selectionMade = true;
                PresetModesAdapter.this.selectedPosition = this.getAdapterPosition();
            }

            // Every bind recomputes this from the shared position, so after notifyDataSetChanged
            // only one row shows as selected. Example: the preselected row is 1, then a tap on row
            // 2 sets selectedPosition to 2, and rebinding clears row 1's icon and selects row 2's.
            this.selectedIcon.setSelected(PresetModesAdapter.this.selectedPosition == this.getAdapterPosition());
            // Only the row at adapter position 3, the fourth row, turns bottomView visible here.
            if(this.getAdapterPosition() == 3) {
                binding.bottomView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Runs before the listener is called, so the new selection is already recorded if the
            // listener reads it. Until the layout pass after the full rebind below,
            // getAdapterPosition is NO_POSITION (-1); such a tap is ignored, as getItem would throw.
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PresetModesAdapter.this.selectedPosition = position;

            PresetModesItemViewData viewData = PresetModesAdapter.this.getItem(position);
            Function1 itemClick = PresetModesAdapter.this.itemClickListener;
            if (itemClick != null) {
                Intrinsics.checkNotNullExpressionValue(viewData, "viewData");
                itemClick.invoke(viewData);
            }
            // Rebinds all rows so each icon's selected state is recomputed from the new
            // selectedPosition; the old position was overwritten above, so only a full rebind
            // clears its icon.
            PresetModesAdapter.this.notifyDataSetChanged();
        }
    }

    public String getSelectedId() {
        return selectedId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PresetModesViewHolder viewHolder = (PresetModesViewHolder) holder;
        PresetModesItemViewData itemViewData = getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemViewData, "getItem(position)");
        viewHolder.bind(itemViewData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        GuidelineItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.preset_modes_dialog_item, parent, false);

        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new PresetModesViewHolder(binding);
    }

}
