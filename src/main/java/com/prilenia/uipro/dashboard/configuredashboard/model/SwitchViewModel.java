/*
 * Holds a settings switch's checked flag and keeps three observables in step with it. onState is
 * its inverse, offState mirrors it, and iconRes names the on or off drawable. Apart from the
 * constructor, toggle is the only code that changes them.
 */
package com.prilenia.uipro.dashboard.configuredashboard.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.lordemex.android.R;

public final class SwitchViewModel {
    private final String title;
    private boolean checked;
    private final Kind type;
    private final ObservableBoolean onState;
    private final ObservableBoolean offState;
    private final ObservableInt iconRes;

    public SwitchViewModel(String title, boolean checked, Kind type) {
        this.title = title;
        this.checked = checked;
        this.type = type;
        // Example: checked true gives onState false, offState true and switch_on_background.
        this.onState = new ObservableBoolean(!this.checked);
        this.offState = new ObservableBoolean(this.checked);
        this.iconRes = new ObservableInt(this.iconFor(this.checked));
    }

    public final ObservableInt getIconRes() {
        return this.iconRes;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Kind getType() {
        return this.type;
    }

    public final ObservableBoolean getOnState() {
        return this.onState;
    }

    public final ObservableBoolean getOffState() {
        return this.offState;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void toggle() {
        // The compound assignment flips the field and yields the new value, so the local and the
        // field agree for the three updates below.
        boolean checked = this.checked ^= true;
        this.onState.set(!checked);
        this.offState.set(this.checked);
        this.iconRes.set(this.iconFor(this.checked));
    }

    private final int iconFor(boolean checked) {
        return checked?R.drawable.switch_on_background:R.drawable.switch_off_background;
    }

    /**
     * Which setting the switch stands for; the class only stores it.
     */
    public static enum Kind {
        COMPACT_HEADER,
        ALERTS;

        private Kind() {
        }
    }
}
