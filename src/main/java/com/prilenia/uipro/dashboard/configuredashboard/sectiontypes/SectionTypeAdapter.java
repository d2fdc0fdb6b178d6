/*
 * Shows a list of SectionType labels in a RecyclerView with single-choice check icons. The adapter
 * keeps one selected position. A row click moves that position and redraws both the old and new
 * rows, and getSelectedSectionType reads the item at the current position.
 */
package com.prilenia.uipro.dashboard.configuredashboard.sectiontypes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.ElementHeaderBinding;
import com.prilenia.uipro.dashboard.utils.SectionType;
import com.lordemex.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTypeAdapter extends RecyclerView.Adapter<SectionTypeAdapter.SectionTypeViewHolder> {
    private final List<SectionType> sectionTypes;
    /**
     * Starts at 0, so the first item counts as selected before any click.
     */
    private int selectedPosition;

    public SectionTypeAdapter(List<? extends SectionType> sectionTypes) {
        Intrinsics.checkNotNullParameter(sectionTypes, "sectionTypes");
        // The given list is stored directly, not copied, so later changes to it show up here; an
        // empty list makes getSelectedSectionType throw IndexOutOfBoundsException.
        this.sectionTypes = (List<SectionType>) sectionTypes;
    }

    public final SectionType getSelectedSectionType() {
        // Reads the stored position with no bounds check; the position only changes through row
        // clicks.
        return this.sectionTypes.get(this.selectedPosition);
    }

    @Override
    public void onBindViewHolder(com.prilenia.uipro.dashboard.configuredashboard.sectiontypes.SectionTypeAdapter.SectionTypeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.sectionTypes.get(position));
    }

    @Override
    public com.prilenia.uipro.dashboard.configuredashboard.sectiontypes.SectionTypeAdapter.SectionTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates the section type item layout and casts its binding to ElementHeaderBinding,
        // whose container, title and icon views the holder uses.
        ElementHeaderBinding binding = (ElementHeaderBinding) DataBindingUtil.inflate(inflater,
                R.layout.dashboard_section_type_item_uipro, parent, false);

        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        com.prilenia.uipro.dashboard.configuredashboard.sectiontypes.SectionTypeAdapter.SectionTypeViewHolder holder = new SectionTypeViewHolder(binding);
        return holder;
    }

    @Override
    public int getItemCount() {
        return sectionTypes.size();
    }

    public final class SectionTypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ElementHeaderBinding binding;

        public SectionTypeViewHolder(ElementHeaderBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(SectionTypeAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // One listener per holder; it survives rebinding, so clicks always act on the holder's
            // current adapter position.
            binding.container.setOnClickListener(this);
        }

        public final void bind(SectionType sectionType) {
            Intrinsics.checkNotNullParameter(sectionType, "sectionType");
            binding.title.setText(sectionType.getLabel());
            // Compares the holder's live adapter position with the selection, which is why both
            // rows are rebound when the selection moves.
            binding.icon.setImageResource(
                    SectionTypeAdapter.this.selectedPosition == this.getAdapterPosition() ? R.drawable.ic_check_circle : R.drawable.ic_check_circle_unchecked);
        }

        @Override
        public void onClick(View v) {
            // Both rows are notified so the old one switches to the unchecked icon and the new one
            // to the checked icon. Example: selection 0, tap row 2, selection becomes 2, rows 0
            // and 2 rebind. Tapping the selected row notifies that row twice.
            int previousPosition = SectionTypeAdapter.this.selectedPosition;
            SectionTypeAdapter.this.selectedPosition = this.getAdapterPosition();
            SectionTypeAdapter.this.notifyItemChanged(previousPosition);
            SectionTypeAdapter.this.notifyItemChanged(this.getAdapterPosition());
        }
    }
}
