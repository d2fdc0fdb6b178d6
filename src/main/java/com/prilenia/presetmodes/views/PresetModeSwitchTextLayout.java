/*
 * The base row for preset mode on/off switches. After inflation it finds the fragment from the
 * hosting PresetModesActivity, binds the name, switch background, switch text and the left and
 * right toggle images, and routes taps on the toggle button to onToggle. Subclasses override
 * onToggle and setupValues to fill these views and act on taps.
 */
package com.prilenia.presetmodes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.presetmodes.activities.PresetModesActivity;
import com.prilenia.presetmodes.fragments.PresetModesFragment;
import com.lordemex.android.R;

public class PresetModeSwitchTextLayout extends LinearLayout {

    protected PresetModesFragment fragment;

    protected TextView nameTextView;
    protected ImageView switchBackground;
    protected TextView switchText;
    protected ImageView leftToggleImage;
    protected ImageView rightToggleImage;

    public PresetModeSwitchTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called for each tap on the toggle button. Does nothing here.
     */
    protected void onToggle() {
        // should be implemented
    }

    /**
     * ClickListener passes each click to clickEvent, which forwards it to onToggle.
     */
    private View.OnClickListener toggleListener = new ClickListener() {
        @Override
        protected void clickEvent(View v) {
            onToggle();
        }
    };

    /**
     * The layout must contain toggleButton, because the listener is set on it without a null
     * check. The fragment stays null when the context is not a PresetModesActivity, and subclasses
     * check for that.
     */
    protected void bindViews() {
        if (getContext() instanceof PresetModesActivity) {
            fragment = ((PresetModesActivity) getContext()).getPresetModesFragment();
        }

        findViewById(R.id.toggleButton).setOnClickListener(toggleListener);

        nameTextView = (TextView) findViewById(R.id.nameTextView);
        switchBackground = (ImageView) findViewById(R.id.switchBackground);
        switchText = (TextView) findViewById(R.id.switchTextView);
        leftToggleImage = (ImageView) findViewById(R.id.leftToggleImageView);
        rightToggleImage = (ImageView) findViewById(R.id.rightToggleImageView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Binds a list component to the row. Does nothing here.
     */
    public void setupValues(ListComponent component) {
        // should be implemented
    }

}
