/*
 * Forwards the int reported by onIndexSelected to a callback as a value, next to the binding's own
 * fixed index identifying which control reported it.
 */
package com.prilenia.listeners;

import com.prilenia.ui.binding.ViewBindingAdapters;

public final class IntValueBinding implements ViewBindingAdapters.IndexCallback {
    final IntValueCallback callback;
    final int index;

    public IntValueBinding(IntValueCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onIndexSelected(int state) {
        callback.onValueChanged(index, state);
    }

    public interface IntValueCallback {
        void onValueChanged(int index, int value);
    }
}
