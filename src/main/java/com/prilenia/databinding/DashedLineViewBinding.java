/*
 * Wraps a layout whose root is itself the dashed line view, so bind casts the given root and
 * exposes the same object both as the root and as dashedLineView.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.prilenia.base.views.DashedLineView;

public final class DashedLineViewBinding {

    @NonNull
    private final DashedLineView rootView;
    @NonNull
    public final DashedLineView dashedLineView;

    private DashedLineViewBinding(@NonNull DashedLineView rootView,
            @NonNull DashedLineView dashedLineView) {
        this.rootView = rootView;
        this.dashedLineView = dashedLineView;
    }

    @NonNull
    public static DashedLineViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails here with a ClassCastException.
        DashedLineView dashedLineView = (DashedLineView) rootView;

        return new DashedLineViewBinding((DashedLineView) rootView, dashedLineView);
    }
}
