/*
 * Holds one checkbox row: its value key, its display text and its initial selection, plus an
 * ObservableBoolean that toggles read and write. Equality, hashing and toString use only the
 * constructor's selected flag, value and text, so flipping selectedState leaves equals and
 * hashCode unchanged.
 */
package com.prilenia.ui8.zwavesettings.parametercheckbox;

import androidx.databinding.ObservableBoolean;

import com.lordemex.data.service.mios.models.Text;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterCheckBoxItemViewData {

    /**
     * Initial selection only; selectedState carries the live state afterwards.
     */
    private final boolean selected;

    private final String value;

    private final Text text;
    private final ObservableBoolean selectedState;

    public final Text getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

    public final ObservableBoolean getSelectedState() {
        return this.selectedState;
    }

    public ParameterCheckBoxItemViewData(boolean selected, String value, Text text) {
        super();

        this.selected = selected;
        this.value = value;
        this.text = text;
        // Seeded from selected, so an item built with true starts checked until it is toggled.
        this.selectedState = new ObservableBoolean(this.selected);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParameterCheckBoxItemViewData)) {
            return false;
        } else {
            ParameterCheckBoxItemViewData that = (ParameterCheckBoxItemViewData) other;
            if (this.selected != that.selected) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int selectedHash = this.selected ? 1 : 0;
        // Combines the three fields with the multiplier 31. For example, selected true gives (1 *
        // 31 + value hash) * 31 + text hash.
        return (selectedHash * 31 + this.value.hashCode()) * 31 + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "ParameterCheckBoxItemViewData(selected=" + this.selected + ", value=" + this.value + ", text=" + this.text + ")";
    }
}
