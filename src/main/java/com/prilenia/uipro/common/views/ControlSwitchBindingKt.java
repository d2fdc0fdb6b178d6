/*
 * Data-binding adapters for a ControlSwitch's checked state. The getter reads isChecked, and the
 * setter calls setCheckedAndNotify with false as its second argument. The listener binder installs
 * one OnCheckedChangeListener; when an inverse-binding listener is given, it wraps the optional
 * user listener.
 */
package com.prilenia.uipro.common.views;

import androidx.databinding.InverseBindingListener;

/**
 * Helpers for reading, setting and listening to the checked state of a {@link ControlSwitch}.
 */
public final class ControlSwitchBindingKt {

    public static final boolean isChecked(ControlSwitch controlSwitch) {
        return controlSwitch.isChecked();
    }

    public static final void setChecked(ControlSwitch controlSwitch, boolean value) {
        controlSwitch.setCheckedAndNotify(value, false);
    }

    public static final void bindOnCheckedChangeListener(
            ControlSwitch controlSwitch,
            final ControlSwitch.OnCheckedChangeListener listener,
            final InverseBindingListener inverseBindingListener) {
        // With no inverse listener, the user listener is installed directly and may be null.
        if (inverseBindingListener == null) {
            controlSwitch.setOnCheckedChangeListener(listener);
        } else {
            controlSwitch.setOnCheckedChangeListener(new ControlSwitch.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(boolean isChecked) {
                    // onChange runs before the user listener, and the user listener is skipped
                    // when null.
                    inverseBindingListener.onChange();
                    if (listener != null) {
                        listener.onCheckedChanged(isChecked);
                    }
                }
            });
        }
    }
}
