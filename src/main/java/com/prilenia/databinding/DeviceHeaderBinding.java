/*
 * Wraps a layout whose root is itself a BoldTextView and exposes that one view as textView. The
 * constructor is private, so bind is the only way to create an instance.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class DeviceHeaderBinding {
    @NonNull
    private final com.prilenia.base.views.BoldTextView rootView;

    @NonNull
    public final com.prilenia.base.views.BoldTextView textView;

    private DeviceHeaderBinding(@NonNull com.prilenia.base.views.BoldTextView rootView,
            @NonNull com.prilenia.base.views.BoldTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public static DeviceHeaderBinding bind(@NonNull View rootView) {
        // Checked explicitly because casting null would not fail. A non-null root of another view
        // type fails at the cast instead, with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // the root view is itself the text view
        final com.prilenia.base.views.BoldTextView textView = (com.prilenia.base.views.BoldTextView) rootView;

        return new DeviceHeaderBinding((com.prilenia.base.views.BoldTextView) rootView, textView);
    }

}
