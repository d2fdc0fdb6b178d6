/*
 * Binds one checkbox to a flash light setting held in a comma separated string of value triples,
 * and writes the changed string back through PluginsFragment.saveDevice. onFinishInflate wires the
 * checkbox listeners and looks up the fragment. setupValues parses the string from a
 * PluginDetailsComponent to set the check state, and a user change rebuilds the string from the
 * parsed entries. Two flags keep changes made in code from being saved: ignoreNextChange skips the
 * change caused by setupValues, and listenForTouch stops setupValues from overwriting the checkbox
 * once the user has released a touch on it.
 */
package com.prilenia.devices.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.prilenia.base.views.BoldCheckBox;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.devices.activities.PluginsActivity;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.plugins.PluginsFragment;
import com.prilenia.callbacks.DeviceListener;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;

/**
 * Flash Light layout used to set a Multi Sensor Flash Light mode on and off
 */

public class DeviceSensorFlashLightLayout extends LinearLayout implements DeviceListener {

    /**
     * In a triple, the first token is compared with sensorTypeId and the third with enabledValue;
     * any third value other than enabledValue reads as off.
     */
    private static String SEPARATOR = ",";
    private static String sensorTypeId = "80";
    private static String enabledValue = "10";

    /**
     * Complete triples from the last parseState call, each without its trailing comma.
     * buildStateString reads this list, so parseState must run before any save.
     */
    ArrayList<String> parsedEntries;

    private BoldCheckBox flashLightCheckBox;
    /**
     * Starts true so that the first check change, the one made by setupValues, is not saved.
     */
    private boolean ignoreNextChange = true;
    /**
     * Cleared on the first touch release; after that, setupValues no longer changes the checkbox.
     */
    private boolean listenForTouch = true;

    private PluginsFragment pluginsFragment;
    private Object deviceComponent;

    public DeviceSensorFlashLightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initCheckBox() {
        flashLightCheckBox = (BoldCheckBox) findViewById(R.id.itemCheckBox);
        flashLightCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        flashLightCheckBox.setOnTouchListener((view, motionEvent) -> onCheckBoxTouch(view, motionEvent));
    }

    /**
     * Returning false lets the checkbox still handle the touch. ACTION_UP clears ignoreNextChange
     * before the checkbox toggles, so the change that the touch causes is saved.
     */
    private boolean onCheckBoxTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                ignoreNextChange = false;
                listenForTouch = false;
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Parse the comma separated value string, grouped in triples, to find the flash light mode value.
     * [80,1,0]
     *
     * @param deviceState - Current device value string
     * @return - True if the flash light mode is enabled, false otherwise
     */
    private boolean parseState(String deviceState) {
        String[] splittedString = deviceState.split(SEPARATOR);

        parsedEntries = new ArrayList<>();
        String builtString = "";
        int counter = 1;
        boolean found = false;

        // Example: "80,1,10,5,2,3" gives the entries "80,1,10" and "5,2,3" and returns true. A
        // later triple with the same first token overrides found, and only full triples are kept.
        for (String stringEntry : splittedString) {
            builtString += stringEntry + SEPARATOR;
            if (counter == 3) {
                String[] stringTypeEntry = builtString.split(SEPARATOR);
                if (stringTypeEntry[0].equals(sensorTypeId)) {
                    found = stringTypeEntry[2].equals(enabledValue);
                }

                parsedEntries.add(builtString.substring(0, builtString.length() - 1));
                builtString = "";
                // Reset to 0 so the increment below brings it back to 1 for the next triple.
                counter = 0;
            }
            counter++;
        }

        return found;
    }

    /**
     * Build device state string to be saved
     * [80,1,0]
     *
     * @param found - Check state (enabled/disabled)
     * @return - Device state string to be saved
     */
    private String buildStateString(boolean found) {
        // Example: after parsing "80,1,10,5,2,3", passing false yields "80,1,0,5,2,3," with a
        // trailing comma. Only the third token of the sensorTypeId triple is replaced.
        String builtString = "";

        for (String stringEntry : parsedEntries) {
            String[] stringTypeEntry = stringEntry.split(SEPARATOR);

            if (stringTypeEntry[0].equals(sensorTypeId)) {
                builtString += stringTypeEntry[0] + SEPARATOR + stringTypeEntry[1] + SEPARATOR + (found ? enabledValue : "0") + SEPARATOR;
            } else {
                builtString += stringEntry + SEPARATOR;
            }
        }

        return builtString;
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Saves only for a PluginDetailsComponent. The first change after setupValues only
            // clears ignoreNextChange and saves nothing.
            if (deviceComponent instanceof PluginDetailsComponent) {
                if (ignoreNextChange) {
                    ignoreNextChange = false;
                } else {
                    // The whole rebuilt string is written as VariablesSet on the ZWaveDevice1
                    // service of the fragment's current device.
                    pluginsFragment.saveDevice(pluginsFragment.getStaticDevice().getDevice().idPK, "urn:micasaverde-com:serviceId:ZWaveDevice1", "VariablesSet",
                            buildStateString(isChecked));
                }
            }
        }
    };

    /**
     * pluginsFragment stays null unless the context is an AdvanceSettingsDeviceActivity.
     */
    protected void findPluginsFragment() {
        if (getContext() instanceof AdvanceSettingsDeviceActivity) {
            pluginsFragment = ((PluginsActivity) getContext()).getPluginsFragment();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation, when the child checkbox exists and can be found.
        initCheckBox();
        findPluginsFragment();
    }

    public void setupValues(Object component) {
        // Stored even when null or of another type, and in that case the listener does not save.
        deviceComponent = component;
        if (component != null && component instanceof PluginDetailsComponent) {
            PluginDetailsComponent deviceComponent = (PluginDetailsComponent) component;
            // Set before setChecked so the listener skips the change it causes. If the check state
            // does not change, no callback fires, and the flag stays set until a touch release or
            // the next change.
            ignoreNextChange = true;
            if (listenForTouch) {
                // The device name string is the one parsed for the triples.
                flashLightCheckBox.setChecked(parseState(deviceComponent.getDeviceName()));
            }
        }
    }

    @Override
    public void onDevice(DeviceWithStaticData device) {

    }
}
