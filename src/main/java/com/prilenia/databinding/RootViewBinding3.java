/*
 * Minimal view binding that keeps only a reference to the layout's root view.
 */
package com.prilenia.databinding;

import android.view.View;

public final class RootViewBinding3 {
    private final View rootView;

    private RootViewBinding3(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Rejects a null root with a NullPointerException naming the argument instead of building a
     * binding.
     */
    public static RootViewBinding3 bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootViewBinding3(rootView);
    }
}
