/*
 * Forwards a compound button's checked change to a shared callback together with the fixed index
 * given at construction, so one callback can tell apart many buttons, for example list rows.
 */
package com.prilenia.listeners;

import android.widget.CompoundButton;

public final class CheckedChangeBinding implements CompoundButton.OnCheckedChangeListener {
    final CheckedCallback callback;
    final int index;

    public CheckedChangeBinding(CheckedCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onCheckedAt(index, buttonView, isChecked);
    }

    public interface CheckedCallback {
        void onCheckedAt(int index, CompoundButton buttonView, boolean isChecked);
    }
}
