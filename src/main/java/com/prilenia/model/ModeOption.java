/*
 * Immutable link between a mode name, its label resource and a device control code, where null is
 * used for no-change rows.
 */
package com.prilenia.model;

public class ModeOption {
    public final String modeName;
    public final int labelResId;
    public final String controlCode;

    public ModeOption(String modeName, int labelResId, String controlCode) {
        this.modeName = modeName;
        this.labelResId = labelResId;
        this.controlCode = controlCode;
    }
}
