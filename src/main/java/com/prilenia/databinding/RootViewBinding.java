/*
 * Wraps a root view in a binding object; bind rejects a null view by throwing a
 * NullPointerException whose message names rootView.
 */
package com.prilenia.databinding;

import android.view.View;

import java.util.Objects;

public final class RootViewBinding {
    private final View rootView;

    private RootViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static RootViewBinding bind(View rootView) {
        return new RootViewBinding(
                Objects.requireNonNull(rootView, "rootView"));
    }
}
