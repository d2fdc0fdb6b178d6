/*
 * Shows each selectable house mode as a tappable row with a selected or unselected marker and
 * keeps the user's choice in memory. The constructor copies the selectable modes from HouseModes
 * into a list of mutable HouseModeItem entries, marking those found in the given set. The view
 * holders read and flip those same entries on tap. After each toggle the whole list is rebound and
 * the callback receives the current selection, which getSelectedModes also returns on demand.
 */
package com.prilenia.uipro.scenes.details.housemode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.modes.HouseModes;
import com.prilenia.databinding.TextOnlyBindingBase;
import com.prilenia.housemode.settings.ControlItemsBuilder;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.housemode.HouseMode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HouseModeAdapter extends RecyclerView.Adapter<HouseModeAdapter.HouseModeViewHolder> {

    /**
     * Built once in the constructor, with its order and size taken from getSelectableModes at that
     * moment; only the selected flags inside it change afterwards, on tap.
     */
    private final List<HouseModeItem> items;
    /**
     * May be null, in which case taps still toggle rows but no one is notified.
     */
    private final Function1<? super Set<? extends HouseMode.ModeType>, Unit> onSelectionChanged;

    public HouseModeAdapter(Set<? extends HouseMode.ModeType> selectedHouseModes,
        Function1<? super Set<? extends HouseMode.ModeType>, Unit> onSelectionChanged) {
            this.onSelectionChanged = onSelectionChanged;
            this.items = buildItems(selectedHouseModes);
    }

    /**
     * selectedModes must be non-null. Modes in it that are not selectable get no row, so they are
     * absent from later getSelectedModes results. For selectable [A, B, C] and selected {B}, the
     * rows are A off, B on, C off.
     */
    private List<HouseModeItem> buildItems(Set<? extends HouseMode.ModeType> selectedModes) {
       List<HouseModeItem> result = new ArrayList<>();
       for (HouseMode.ModeType modeType : HouseModes.instance.getSelectableModes()) {
           result.add(new HouseModeItem(modeType, selectedModes.contains(modeType)));
       }
       return result;
    }

    /**
     * Builds a new set on each call, kept in row order by LinkedHashSet. With the example rows,
     * tapping C makes this return {B, C}; an empty set means no row is on.
     */
    public Set<HouseMode.ModeType> getSelectedModes() {
        Set<HouseMode.ModeType> result = items.stream()
             .filter(item -> item.isSelected())
             .map(HouseModeItem::getModeType)
             .collect(Collectors.toCollection(LinkedHashSet::new));

        return result;
    }

    @Override
    public void onBindViewHolder(@NonNull HouseModeViewHolder holder, int position) {
        HouseModeItem item = items.get(position);

        // The right-hand compound drawable is the only visual cue for selection.
        int resource = item
            .isSelected() ? R.drawable.device_selected_selector : R.drawable.device_unselected_selector;

        holder.getBinding().textView
            .setCompoundDrawablesWithIntrinsicBounds(0, 0, resource, 0);
            holder.getBinding()
            .textView.setText(ControlItemsBuilder.getModeTitle(item.getModeType()));
    }

    @NonNull
    @Override
    public HouseModeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        TextOnlyBindingBase binding = DataBindingUtil
             .inflate(layoutInflater, R.layout.select_house_mode_item, parent, false);

        return new HouseModeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class HouseModeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextOnlyBindingBase binding;

        public HouseModeViewHolder(TextOnlyBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public TextOnlyBindingBase getBinding() {
            return binding;
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while the holder is detached or its position is pending, so
            // the tap is ignored rather than indexing the list with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            HouseModeItem item = items.get(position);

            // Each row toggles independently, so several modes can be on at once, unlike the
            // single-choice room and relation lists.
            item.setSelected(!item.isSelected());

            // Rebinds every row so the flipped drawable is redrawn before the callback runs.
            HouseModeAdapter.this.notifyDataSetChanged();

            if (onSelectionChanged != null) {
                // The set passed here is computed after the toggle, so it already reflects this
                // tap.
                onSelectionChanged.invoke(getSelectedModes());
            }
        }
    }

    /**
     * Row model pairing a mode with its mutable selected flag. equals and hashCode include the
     * flag, so an item's hash differs before and after a toggle.
     */
    private static final class HouseModeItem {
        private final HouseMode.ModeType modeType;
        private boolean selected;

        public HouseModeItem(HouseMode.ModeType modeType, boolean selected) {
            this.modeType = modeType;
            this.selected = selected;
        }

        public HouseMode.ModeType getModeType() {
            return modeType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof HouseModeItem)) {
                return false;
            }

            HouseModeItem otherHouseModeItem = (HouseModeItem) other;

            if (modeType != otherHouseModeItem.modeType) {
                return false;
            }

            if (selected != otherHouseModeItem.selected) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = modeType.hashCode();
            result = 31 * result + (selected ? 1 : 0);
            return result;
        }

        @NonNull
        @Override
        public String toString() {
            return "HouseModeItem(modeType=" + modeType + ", selected=" + selected + ')';
        }
    }
}
