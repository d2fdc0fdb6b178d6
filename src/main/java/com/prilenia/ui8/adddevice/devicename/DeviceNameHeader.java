package com.prilenia.ui8.adddevice.devicename;

import androidx.databinding.ObservableField;

/**
 * Holds the header texts as observable fields so bound views update when title or subtitle is set;
 * both start empty, never null.
 */
public final class DeviceNameHeader {
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableField<String> subtitle = new ObservableField<>("");

    /**
     * Get subtitle from header.
     * @return subtitle.
     */
    public final ObservableField<String> getSubtitle() {
        return this.subtitle;
    }

    /**
     * Get title from header.
     * @return title.
     */
    public final ObservableField<String> getTitle() {
        return this.title;
    }
}
