/*
 * Presents every RelationType as a single-choice list and remembers which one the user picked.
 * Items are built once from RelationType.values(), with the passed relation marked. Each row's
 * binding receives its RelationTypeItem as its view model, and taps rewrite the selected flags in
 * that shared list. Callers read the outcome through getSelectedRelation rather than through a
 * callback.
 */
package com.prilenia.uipro.scenes.details.relation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilenia.databinding.SelectRelationTypeBinding;

import java.util.ArrayList;
import java.util.List;

public final class RelationAdapter extends RecyclerView.Adapter<RelationAdapter.RelationViewHolder> {
    private final List<RelationTypeItem> items;

    /**
     * A null selectedRelation leaves every row off until the first tap.
     */
    public RelationAdapter(RelationType selectedRelation) {
        this.items = buildItems(selectedRelation);
    }

    /**
     * Rows follow the enum's declaration order. At most one row matches selectedRelation, because
     * enum constants are compared by identity.
     */
    private List<RelationTypeItem> buildItems(RelationType selectedRelation) {
        RelationType[] relationValues = RelationType.values();
        ArrayList<RelationTypeItem> relationTypeItems = new ArrayList<>(relationValues.length);

        for (RelationType relationType : relationValues) {
            RelationTypeItem relationItem = new RelationTypeItem(relationType.getDescriptionRes(),
                relationType == selectedRelation,
                relationType);

            relationTypeItems.add(relationItem);
        }

        return relationTypeItems;
    }

    /**
     * Returns the first selected row's type, or null when no row is on. That can only happen
     * before any tap, if the adapter was built without a matching relation.
     */
    public RelationType getSelectedRelation() {
        RelationTypeItem selectedItem = items.stream()
            .filter(RelationTypeItem::isSelected)
            .findFirst()
            .orElse(null);
        return selectedItem != null ? selectedItem.getRelationType() : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RelationViewHolder holder, int position) {
        RelationTypeItem item = items.get(position);

        // The layout reads the title and selected state from the item through data binding.
        holder.getBinding().setViewModel(item);
    }

    @NonNull
    @Override
    public RelationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        SelectRelationTypeBinding binding = SelectRelationTypeBinding
            .inflate(inflater, parent, false);

        return new RelationViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class RelationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final SelectRelationTypeBinding binding;

        public RelationViewHolder(SelectRelationTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public SelectRelationTypeBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Only one relationship should be selected at any moment in time, so we need to go through the
            // collection and change the currently selected
            items.forEach(item -> item.setSelected(false));

            RelationTypeItem item = items.get(getAdapterPosition());
            // Every flag was just cleared, so this toggle always turns the tapped row on; tapping
            // the row that is already selected leaves it selected.
            item.setSelected(!item.isSelected());

            // Rebinds all rows, since clearing the flags can change any of them.
            RelationAdapter.this.notifyDataSetChanged();
        }
    }
}
