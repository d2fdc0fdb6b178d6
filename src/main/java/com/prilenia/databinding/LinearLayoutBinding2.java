/*
 * View-binding wrapper for a layout whose root is itself the exposed LinearLayout. bind casts the
 * given view once and stores it in both fields.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearLayoutBinding2 {

@NonNull
private final LinearLayout rootLayout;

@NonNull
public final LinearLayout layout;

    private LinearLayoutBinding2(@NonNull LinearLayout rootLayout, @NonNull LinearLayout layout) {
        this.rootLayout = rootLayout;
        this.layout = layout;
    }


    @NonNull
    public static LinearLayoutBinding2 bind(@NonNull View rootView) {
        // The parameter is marked NonNull, but the explicit check still turns a null argument into
        // a NullPointerException naming "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with a ClassCastException.
        LinearLayout layout = (LinearLayout)rootView;

        return new LinearLayoutBinding2((LinearLayout)rootView, layout);
    }

}
