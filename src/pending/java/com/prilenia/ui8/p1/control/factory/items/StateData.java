package com.prilenia.ui8.p1.control.factory.items;

/**
 * An immutable description of one state: a raw value, display text, a language tag and a control
 * code. None of the fields is ever null.
 */
public final class StateData {

    /**
     * Rejects a null in any field. A caller that passes null has to go through the masked
     * constructor, with the matching bit set.
     */
    public StateData(String value, String text, String langTag, String controlCode) {
        kotlin.i0.e.n_2.e(value, "value");
        kotlin.i0.e.n_2.e(text, "text");
        kotlin.i0.e.n_2.e(langTag, "langTag");
        kotlin.i0.e.n_2.e(controlCode, "controlCode");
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
    public StateData(String value, String text, String langTag, String controlCode, int defaultsMask, kotlin.i0.e.i_2 marker) {
        this((defaultsMask & 1) != 0 ? "" : value, text, langTag, (defaultsMask & 8) != 0 ? "" : controlCode);
    }

    @Override
    public boolean equals(Object o2) {
        if (this == o2) {
            return true;
        }
        if (!(o2 instanceof StateData)) {
            return false;
        }
        StateData stateData = (StateData)o2;
        if (!kotlin.i0.e.n_2.a(this.value, stateData.value)) {
            return false;
        }
        if (!kotlin.i0.e.n_2.a(this.text, stateData.text)) {
            return false;
        }
        if (!kotlin.i0.e.n_2.a(this.langTag, stateData.langTag)) {
            return false;
        }
        return kotlin.i0.e.n_2.a(this.controlCode, stateData.controlCode);
    }

    @Override
    public int hashCode() {
        // This is safe without null checks because the constructor rejects nulls. It is consistent
        // with equals over the same four fields.
        return ((this.value.hashCode() * 31 + this.text.hashCode()) * 31 + this.langTag.hashCode()) * 31 + this.controlCode.hashCode();
    }

    @Override
    public String toString() {
        return "StateData(value=" + this.value + ", text=" + this.text + ", langTag=" + this.langTag + ", controlCode=" + this.controlCode + ')';
    }

    private final String value;

    private final String text;

    private final String langTag;

    private final String controlCode;
}
