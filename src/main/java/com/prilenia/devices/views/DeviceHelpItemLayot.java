package com.prilenia.devices.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordemex.android.R;

/**
 * This layout represents a help banner whose text contains an inline star icon.
 */
public class DeviceHelpItemLayot extends LinearLayout implements Html.ImageGetter {

    public DeviceHelpItemLayot(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupHelpText();
    }

    /**
     * Set up help text on help banner.
     */
    private void setupHelpText() {
        TextView textView = findViewById(R.id.helpTextView);
        // The img source name must match the name checked in getDrawable, or no star icon is
        // resolved.
        String devicesMainTip = getContext().getString(R.string.devices_main_tap) + " <img src ='help_star.png'> " + getContext().getString(R.string.devices_main_select);
        textView.setText(Html.fromHtml(devicesMainTip, this, null));
    }

    /**
     * Method called from Html.ImageGetter to get the drawable
     * needed to set a resource within the string.
     */
    @Override
    public Drawable getDrawable(String r) {
        int i = 0;
        // Any other source leaves the id at 0, and loading resource 0 fails.
        if (r.equals("help_star.png")) {
            i = R.drawable.help_star;
        }

        // The icon is wrapped at level 0 and bounded to its intrinsic size so that the text layout
        // can measure it inline.
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getContext().getResources().getDrawable(i);
        d.addLevel(0, 0, empty);
        d.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());

        return d;
    }
}
