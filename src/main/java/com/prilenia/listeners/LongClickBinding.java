/*
 * Passes a long click to a callback with a fixed index and returns the callback's answer, which
 * Android reads as whether the long click was consumed.
 */
package com.prilenia.listeners;

import android.view.View;

public final class LongClickBinding implements View.OnLongClickListener {
    final LongClickCallback callback;
    final int index;

    public LongClickBinding(LongClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View v) {
        return callback.onViewLongClicked(index, v);
    }

    public interface LongClickCallback {
        boolean onViewLongClicked(int index, View view);
    }
}
