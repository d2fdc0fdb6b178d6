/*
 * Forwards a ControlSwitch checked change to a callback with the index given at construction, so a
 * single callback can tell which of many switches changed.
 */
package com.prilenia.listeners;

import com.prilenia.uipro.common.views.ControlSwitch;

public final class SwitchBinding implements ControlSwitch.OnCheckedChangeListener {
    final SwitchCallback callback;
    final int index;

    public SwitchBinding(SwitchCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        callback.onSwitched(index, isChecked);
    }

    public interface SwitchCallback {
        void onSwitched(int index, boolean isChecked);
    }
}
