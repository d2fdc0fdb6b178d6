/*
 * Immutable pair of a display label and its value text. The constructor requires both to be
 * non-null, and they are exposed only through getters, so an instance never changes after
 * creation.
 */
package com.prilenia.ui8.zwavenetworksettings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingDetail {
    private final String label;
    private final String value;

    public SettingDetail(String label, String value) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(value, "value");
        this.label = label;
        this.value = value;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getValue() {
        return this.value;
    }
}
