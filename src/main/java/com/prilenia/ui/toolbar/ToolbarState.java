/*
 * Immutable pair of the view that holds a toolbar and the ActionBar layout parameters handed over
 * with it by attachToolbar.
 */
package com.prilenia.ui.toolbar;

import android.view.View;

/**
 * Holder for toolbar state
 */
public class ToolbarState {
    public final View view;
    public final androidx.appcompat.app.ActionBar.LayoutParams delegate;

    public ToolbarState(View view, androidx.appcompat.app.ActionBar.LayoutParams delegate) {
        this.view = view;
        this.delegate = delegate;
    }
}
