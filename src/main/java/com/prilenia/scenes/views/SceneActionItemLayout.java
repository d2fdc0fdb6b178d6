/*
 * A LinearLayout subtype that adds only the standard inflation constructor.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SceneActionItemLayout extends LinearLayout {
    public SceneActionItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
