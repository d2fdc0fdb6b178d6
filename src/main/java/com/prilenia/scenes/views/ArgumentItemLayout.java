/*
 * A LinearLayout whose only constructor takes attributes, so layout XML can inflate it by name.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ArgumentItemLayout extends LinearLayout {

    public ArgumentItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
