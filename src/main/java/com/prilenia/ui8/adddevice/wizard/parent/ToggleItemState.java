/*
 * Pairs a resource id with an ObservableBoolean enabled flag whose starting value comes from the
 * constructor.
 */
package com.prilenia.ui8.adddevice.wizard.parent;

import androidx.databinding.ObservableBoolean;

public class ToggleItemState {
    public final int resId;
    public final ObservableBoolean enabled;

    public ToggleItemState(int resId, boolean enabled) {
        this.resId = resId;
        this.enabled = new ObservableBoolean(enabled);
    }
}
