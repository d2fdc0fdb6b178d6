/*
 * Button that uses the OpenSans Regular font from the app assets and keeps its text on one line.
 */
package com.prilenia.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.prilenia.util.TypefaceCache;

public class RegularButton extends AppCompatButton {
    public RegularButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyStyle();
    }

    private void applyStyle() {
        setTypeface(TypefaceCache.loadTypeface(getContext().getAssets(), "fonts/OpenSans_Regular.ttf"));
        // Clears the view's minimum height, so content, padding and the text view's own limits
        // decide the height.
        setMinimumHeight(0);
        setMaxLines(1);
        setSingleLine(true);
    }
}
