/*
 * Enumerates color picker states, each carrying a display label that toString returns and
 * matchesLabel compares against.
 */
package com.prilenia.devices.utils;

/**
 * ColorPicker states.
 */
public enum ColorPickerState {
    NONE("None"),
    UPDATE_COLOR("Update Color"),
    UPDATE_TEMPERATURE("Update Temperature"),
    SEND_COLOR("Send Color"),
    SEND_TEMPERATURE("Send Temperature");

    private final String label;

    ColorPickerState(String label) {
        this.label = label;
    }

    /**
     * Matches only on exact, case-sensitive label text; null returns false instead of throwing.
     */
    public boolean matchesLabel(String label) {
        return label != null && this.label.equals(label);
    }

    @Override
    public String toString() {
        return label;
    }
}
