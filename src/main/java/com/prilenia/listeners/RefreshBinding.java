/*
 * Turns a SwipeRefreshLayout refresh gesture into a callback call carrying the index fixed at
 * construction, so one callback can handle several refreshable layouts.
 */
package com.prilenia.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshBinding implements SwipeRefreshLayout.OnRefreshListener {
    final RefreshCallback callback;
    final int index;

    public RefreshBinding(RefreshCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onRefresh() {
        callback.onRefreshAt(index);
    }

    public interface RefreshCallback {
        void onRefreshAt(int index);
    }
}
