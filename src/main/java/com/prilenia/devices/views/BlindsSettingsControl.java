/*
 * Shows four settings rows for a blinds device and opens BlindsSettingsActivity on the screen that
 * matches the tapped row. onFinishInflate looks up the four ConstraintLayout rows and attaches a
 * click handler to each. setupValues caches the device record that every handler passes to
 * BlindsSettingsActivity.createIntent, together with a FragmentCode. A tap before setupValues has
 * run passes a null device to createIntent.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilenia.devices.activities.blindsSettings.BlindsSettingsActivity;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class BlindsSettingsControl extends LinearLayout {
    /**
     * Set only by setupValues and read at click time, so the most recent bind decides which device
     * the opened screen edits.
     */
    private DeviceWithStaticData deviceWithStaticData;

    public BlindsSettingsControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The four open methods differ only in the FragmentCode, which selects the settings screen,
     * and each starts the activity from the view's own context.
     */
    private void openFavoritePositionSettings(View view) {
        getContext().startActivity(BlindsSettingsActivity.createIntent(getContext(), deviceWithStaticData, BlindsSettingsActivity.FragmentCode.SET_FAVORITE_POSITION));
    }

    private void openLowerLimitSettings(View view) {
        getContext().startActivity(BlindsSettingsActivity.createIntent(getContext(), deviceWithStaticData, BlindsSettingsActivity.FragmentCode.SET_LOWER_LIMIT));
    }

    private void openUpperLimitSettings(View view) {
        getContext().startActivity(BlindsSettingsActivity.createIntent(getContext(), deviceWithStaticData, BlindsSettingsActivity.FragmentCode.SET_UPPER_LIMIT));
    }

    private void openRollDirectionSettings(View view) {
        getContext().startActivity(BlindsSettingsActivity.createIntent(getContext(), deviceWithStaticData, BlindsSettingsActivity.FragmentCode.ROLL_DIRECTION));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The casts require each row to be a ConstraintLayout; a missing id yields null, and the
        // setOnClickListener call below then throws.
        ViewGroup favPosition = (ConstraintLayout) findViewById(R.id.favorite_position_layout);
        ViewGroup lowerLimit = (ConstraintLayout) findViewById(R.id.lower_limit_layout);
        ViewGroup upperLimit = (ConstraintLayout) findViewById(R.id.upper_limit_layout);
        ViewGroup rollDirectionLayout = (ConstraintLayout) findViewById(R.id.roll_direction_layout);

        favPosition.setOnClickListener((view) -> openFavoritePositionSettings(view));
        lowerLimit.setOnClickListener((view) -> openLowerLimitSettings(view));
        upperLimit.setOnClickListener((view) -> openUpperLimitSettings(view));
        rollDirectionLayout.setOnClickListener((view) -> openRollDirectionSettings(view));
    }

    /**
     * component must be non-null, because getDeviceWithStaticData is called on it without a check.
     */
    public void setupValues(PluginDetailsComponent component) {
        deviceWithStaticData = component.getDeviceWithStaticData();
    }
}
