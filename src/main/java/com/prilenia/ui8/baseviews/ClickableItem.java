/*
 * Pairs an id with a view and an optional action, so that ClickDispatcher can simulate a click on
 * a matched item.
 */
package com.prilenia.ui8.baseviews;

import android.view.View;

import com.prilenia.devicegroups.KeyboardUtils;

import rx.functions.Action0;

public class ClickableItem {
    private final int id;
    private final View view;
    private final Action0 callback;

    public ClickableItem(int id, View view) {
        this(id, view, null);
    }

    public ClickableItem(int id, View view, Action0 callback) {
        this.id = id;
        this.view = view;
        this.callback = callback;
    }

    private static void trackClick(ClickableItem item) {
        KeyboardUtils.INSTANCE.hideKeyboard(item.view);
    }

    int getId() {
        return id;
    }

    /**
     * Hides the keyboard from the view first. Then it runs the callback, if one was given, and
     * calls onClick when the view implements ClickHandler. Both can run for the same click.
     */
    public void performClick() {
        trackClick(this);
        if (callback != null) {
            callback.call();
        }
        if (view instanceof ClickHandler) {
            ((ClickHandler) view).onClick();
        }
    }

    public interface ClickHandler {
        void onClick();
    }
}
