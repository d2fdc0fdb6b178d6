/*
 * Adapts an index callback to an RxJava Action0: each call runs the callback with the index fixed
 * at construction.
 */
package com.prilenia.listeners;

public final class IndexedRunnable implements rx.functions.Action0 {
    final IndexCallback callback;
    final int index;

    public IndexedRunnable(IndexCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void call() {
        callback.run(index);
    }

    public interface IndexCallback {
        void run(int index);
    }
}
