/*
 * Binding setter that shows a string resource, treating id 0 as empty text.
 */
package com.prilenia.common.binding;

import android.widget.TextView;

public final class TextViewBindingKt {
    public static final void setTextOrEmpty(TextView textView, int resId) {
        if (resId != 0) {
            textView.setText(resId);
        } else {
            textView.setText("");
        }
    }
}
