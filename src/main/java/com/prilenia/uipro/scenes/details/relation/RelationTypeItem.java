/*
 * Holds one relation row for the list: a string resource id shown as the title, the relation it
 * stands for, and a mutable selected flag. Equality and hashing cover all three fields, so two
 * items are equal only when they share the same title, relation and selection state.
 */
package com.prilenia.uipro.scenes.details.relation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RelationTypeItem {
    /**
     * A string resource id as given by RelationType.getDescriptionRes, not the text itself.
     */
    private final int title;
    private boolean selected;
    private final RelationType relationType;

    public RelationTypeItem(int title, boolean selected, RelationType relationType) {
        this.title = title;
        this.selected = selected;
        this.relationType = relationType;
    }

    public RelationType getRelationType() {
        return relationType;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getTitle() {
        return title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RelationTypeItem)) {
            return false;
        }

        RelationTypeItem otherItem = (RelationTypeItem) other;

        if (title != otherItem.title) {
            return false;
        }

        if (selected != otherItem.selected) {
            return false;
        }

        if (relationType != otherItem.relationType) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination. Because selected takes part, toggling an item
        // changes its hash.
        int result = title;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + relationType.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "SelectRelationTypeItem(title=" + this.title + ", selected=" + this.selected + ", relationType=" + this.relationType + ')';
    }
}
