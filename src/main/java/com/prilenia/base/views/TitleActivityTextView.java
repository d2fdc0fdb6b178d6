/*
 * Text view for titles that turns on auto-sizing with the default size range when created.
 */
package com.prilenia.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

public class TitleActivityTextView extends AppCompatTextView {
    public TitleActivityTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTitleStyle();
    }

    private void applyTitleStyle() {
        // Type 1 is uniform auto-sizing, which scales the text to fit the view bounds in both
        // directions.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, 1);
    }
}
