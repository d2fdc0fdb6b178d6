/*
 * Holds one row of the language dialog: the language, whether the row is shown, and a selection
 * flag that is the only part that changes.
 */
package com.prilenia.language;

public class LanguageItem {
    public final Language language;
    public final boolean visible;
    private boolean selected;

    public LanguageItem(Language language, boolean selected, boolean visible) {
        this.language = language;
        this.selected = selected;
        this.visible = visible;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
