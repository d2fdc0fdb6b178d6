/*
 * Shows a TextView only when a DialogButton is bound to it and sets it GONE when the button is
 * null. The DialogFragment argument must be non-null.
 */
package com.prilenia.ui8.databinding.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prilenia.ui8.dialog.DialogButton;

import kotlin.jvm.internal.Intrinsics;

public final class ItemVisibilityBinding {

    public final void bindVisibility(TextView textView, DialogButton button, DialogFragment df) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(df, "df");
        if (button != null) {
            textView.setVisibility(View.VISIBLE);
            return;
        }
        textView.setVisibility(View.GONE);
    }
}
