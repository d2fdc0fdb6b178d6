/*
 * Styles a DeviceButtonControl with a light default background, a dark selected background and
 * matching text colors, set in the constructor so they are in place before any later setup.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;

import com.lordemex.android.R;

public class ClientDeviceButtonControl extends DeviceButtonControl {

    public ClientDeviceButtonControl(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDefaultBackgroundResId(R.drawable.button_light_selector);
        setSelectedBackgroudResId(R.drawable.button_dark_selected);

        setDefaultTextColordResId(R.color.text_normal_color);
        setSelectedTextColordResId(R.color.text_light_color);
    }
}
