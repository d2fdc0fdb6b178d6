/*
 * Turns a view click into a callback call carrying the index fixed at construction, letting one
 * handler serve many clickable views.
 */
package com.prilenia.listeners;

import android.view.View;

public final class ClickBinding implements View.OnClickListener {
    final ClickCallback callback;
    final int index;

    public ClickBinding(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        callback.onViewClicked(index, v);
    }

    public interface ClickCallback {
        void onViewClicked(int index, View view);
    }
}
