/*
 * A select row with the same behaviour as SceneSelectItem, under its own view class.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;

public class SceneSelectDeviceItem extends SceneSelectItem {

    public SceneSelectDeviceItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
