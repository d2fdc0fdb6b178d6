/*
 * Value holder for one selectable state: a raw value, display text, a language tag and a control
 * code, all non-null strings. The four-argument constructor validates them. A second constructor
 * takes a bit mask and fills an omitted value or controlCode with an empty string before
 * delegating, which lets the Configs classes pass null for those slots.
 */
package com.prilenia.ui8.control.factory.items;

public final class StateData {

    /**
     * Throws through Kotlin's not-null check if any argument is null, so every stored field is
     * non-null.
     */
    public StateData(String value, String text, String langTag, String controlCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(langTag, "langTag");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controlCode, "controlCode");
        this.value = value;
        this.text = text;
        this.langTag = langTag;
        this.controlCode = controlCode;
    }

    public final String getControlCode() {
        return this.controlCode;
    }

    public final String getLangTag() {
        return this.langTag;
    }

    public final String getText() {
        return this.text;
    }

    public final String getValue() {
        return this.value;
    }

    // Defaults constructor: bit 1 of the mask replaces value with "", bit 8 replaces controlCode with "".
    public StateData(String value, String text, String langTag, String controlCode, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Worked example: mask 9 is 1|8, so both tests are non-zero and value and controlCode
        // become "" whatever was passed. Mask 1 clears only value and keeps a control code such as
        // "dim". A null in a slot whose bit is clear reaches the four-argument checks and throws.
        // The marker argument is never read.
        this((defaultsMask & 1) != 0 ? "" : value, text, langTag, (defaultsMask & 8) != 0 ? "" : controlCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateData)) {
            return false;
        }
        StateData stateData = (StateData)o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, stateData.value)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.text, stateData.text)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.langTag, stateData.langTag)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.controlCode, stateData.controlCode);
    }

    @Override
    public int hashCode() {
        // Chains the four field hashes with multiplier 31 in field order, matching the fields that
        // equals compares. No null guard is needed because the constructor rejects nulls.
        return ((this.value.hashCode() * 31 + this.text.hashCode()) * 31 + this.langTag.hashCode()) * 31 + this.controlCode.hashCode();
    }

    @Override
    public String toString() {
        // Produces, for the first power switch entry, StateData(value=1, text=On,
        // langTag=ui7_cmd_on, controlCode=power_on).
        return "StateData(value=" + this.value + ", text=" + this.text + ", langTag=" + this.langTag + ", controlCode=" + this.controlCode + ')';
    }

    private final String value;

    private final String text;

    private final String langTag;

    private final String controlCode;
}
