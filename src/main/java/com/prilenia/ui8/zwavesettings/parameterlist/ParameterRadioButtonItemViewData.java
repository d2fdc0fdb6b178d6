/*
 * Describes one radio option: value is the setting key the option stands for, and text is the
 * label shown. Equality covers both fields, which DiffCallback relies on to detect changed
 * contents.
 */
package com.prilenia.ui8.zwavesettings.parameterlist;

import com.lordemex.data.service.mios.models.Text;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterRadioButtonItemViewData {
    private final Text text;
    private final String value;

    public ParameterRadioButtonItemViewData(String value, Text text) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(text, "text");
        this.value = value;
        this.text = text;
    }

    public final Text getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParameterRadioButtonItemViewData)) {
            return false;
        }
        ParameterRadioButtonItemViewData parameterRadioButtonItemViewData = (ParameterRadioButtonItemViewData) obj;
        // Comparing text relies on Text's own equals.
        if (Intrinsics.areEqual(this.value, parameterRadioButtonItemViewData.value) && Intrinsics.areEqual(this.text, parameterRadioButtonItemViewData.text)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as value*31 + text, consistent with equals over the same two
        // fields.
        return (this.value.hashCode() * 31) + this.text.hashCode();
    }

    @Override
    public String toString() {
        return "ParameterRadioButtonItemViewData(value=" + this.value + ", text=" + this.text + ')';
    }
}
