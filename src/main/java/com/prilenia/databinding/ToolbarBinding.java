/*
 * Wraps a view that must itself be a Toolbar: bind casts the given root and stores it twice, as
 * the private root field and as the public toolbar field, so both refer to the same view.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * Quick access to the layout properties for each view.
 */
public final class ToolbarBinding {
    @NonNull
    private final Toolbar rootToolbar;
    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding(@NonNull Toolbar rootToolbar, @NonNull Toolbar toolbar) {
        this.rootToolbar = rootToolbar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // A null root is rejected with a NullPointerException naming the argument; a root that is
        // not a Toolbar fails the cast with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        Toolbar toolbar = (Toolbar) rootView;
        return new ToolbarBinding((Toolbar) rootView, toolbar);
    }
}
