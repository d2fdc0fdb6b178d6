/*
 * Holds a key and a display label for one selectable choice. DropDownAdapter shows only the label,
 * while equality and hashing use both fields.
 */
package com.prilenia.common.roomitems;

import java.util.Objects;

public class ChoiceItem {

    private String key;
    private String label;

    public ChoiceItem() {
        super();
    }

    public ChoiceItem(String key, String label) {
        super();
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(final Object o2) {
        if (this == o2) return true;
        // This is an instanceof test, not a class check, so a subclass instance with the same key
        // and label compares equal. Objects.equals treats two null keys or two null labels as
        // equal.
        if (!(o2 instanceof ChoiceItem)) return false;
        final ChoiceItem choiceItem = (ChoiceItem) o2;

        if (!Objects.equals(key, choiceItem.key)) return false;
        return Objects.equals(label, choiceItem.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, label);
    }
}
