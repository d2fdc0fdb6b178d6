/*
 * Text view that uses the OpenSans Regular font from the app assets, loaded through TypefaceCache.
 */
package com.prilenia.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.prilenia.util.TypefaceCache;

public class BoldTextView extends AppCompatTextView {
    public BoldTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Runs after super has applied the layout attributes, so this typeface wins over any set
        // there.
        applyFont();
    }

    private void applyFont() {
        setTypeface(TypefaceCache.loadTypeface(getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
    }
}
