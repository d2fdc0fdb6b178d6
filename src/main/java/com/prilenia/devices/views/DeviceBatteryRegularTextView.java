/*
 * Displays a battery level as optional percentage text plus a level icon drawn to the right of the
 * text. setBatteryLevel stores the value and redraws at once, so every change goes through
 * updateBatteryDisplay.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prilenia.base.views.RegularTextView;
import com.lordemex.android.R;

import java.util.Locale;

public class DeviceBatteryRegularTextView extends RegularTextView {
    private int batteryLevel;

    public DeviceBatteryRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void updateBatteryDisplay() {
        // The boolean resource decides whether the number is shown. For example, 42 renders as
        // "42" followed by the percent_symbol string, with the digits formatted in the default
        // locale.
        if (getResources().getBoolean(R.bool.hasBatteryTextDisplayed)) {
            setText(String.format(Locale.getDefault(), "%d%s", batteryLevel, getContext().getString(R.string.percent_symbol)));
        } else {
            setText(null);
        }

        // The branches are tested in order, and each level takes the first bound it fits. 0,
        // exactly 11 and exactly 50 have their own icons, 1–10 gets the 10 icon, and 41–49 the 49
        // icon, so 45 shows device_battery_49.
        if (batteryLevel == 0) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_0, 0);

        } else if (batteryLevel <= 10) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_10, 0);

        } else if (batteryLevel == 11 ) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_11, 0);

        } else if (batteryLevel <= 20 ) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_20, 0);

        } else if (batteryLevel <= 30) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_30, 0);

        } else if (batteryLevel <= 40) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_40, 0);

        } else if (batteryLevel < 50) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_49, 0);

        } else if (batteryLevel == 50) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_50, 0);

        } else if (batteryLevel <= 60) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_60, 0);

        } else if (batteryLevel <= 70) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_70, 0);

        } else if (batteryLevel <= 80) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_80, 0);

        } else if (batteryLevel <= 90) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_90, 0);

        } else if (batteryLevel <= 100) {
            // Levels above 100 match no branch and keep whatever icon was set before, while
            // negative levels satisfy the first "<= 10" test and get the 10 icon.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.device_battery_100, 0);

        }
    }


    public void setBatteryLevel(int battery) {
        batteryLevel = battery;
        updateBatteryDisplay();
    }

}
