/*
 * Six mode buttons (stop, frost, eco, comfort, comfort 1 and comfort 2), each wrapped in its own
 * layout and driven by a device component. setupValues reads the device's current LoadLevelStatus
 * from the Dimming1 service and the device's command set. For each button control it matches the
 * control code to a ControlMode and marks the button selected when the load level falls in the
 * range its display state gives. It then shows or hides that mode's layout depending on whether
 * the command set allows it. findViews, run from onFinishInflate, must come before setupValues.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prilenia.core.AppUtils;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceQubinoComponent;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceQubinoControl extends LinearLayout {

    /**
     * Maps control codes to the six mode buttons; codes are compared ignoring case, and anything
     * unmatched becomes UNKNOWN, which updateButton ignores.
     */
    private enum ControlMode {

        STOP("mode_stop"),
        FROST("mode_frost"),
        ECO("mode_eco"),
        COMFORT("mode_confort"),
        COMFORT1("mode_confort_1"),
        COMFORT2("mode_confort_2"),
        UNKNOWN("unknown");

        private final String controlCode;

        ControlMode(String controlCode) {
            this.controlCode = controlCode;
        }

        public String getControlCode() {
            return this.controlCode;
        }

        /**
         * A linear scan over values(); a null code matches nothing, because equalsIgnoreCase
         * returns false for null, and so yields UNKNOWN.
         */
        static ControlMode fromControlCode(String controlCode) {
            for (ControlMode mode : values()) {
                if (mode.controlCode.equalsIgnoreCase(controlCode)) {
                    return mode;
                }
            }

            return UNKNOWN;
        }

        public String toString() {
            return getControlCode();
        }
    }

    private QubinoDeviceButtonControl stopButton;
    private QubinoDeviceButtonControl frostButton;
    private QubinoDeviceButtonControl ecoButton;
    private QubinoDeviceButtonControl comfortButton;
    private QubinoDeviceButtonControl comfort1Button;
    private QubinoDeviceButtonControl comfort2Button;
    private ViewGroup stopLayout;
    private ViewGroup frostLayout;
    private ViewGroup ecoLayout;
    private ViewGroup comfortLayout;
    private ViewGroup comfort1Layout;
    private ViewGroup comfort2Layout;



    public DeviceQubinoControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void findViews() {
        stopButton = (QubinoDeviceButtonControl) findViewById(R.id.stopButton);
        frostButton = (QubinoDeviceButtonControl) findViewById(R.id.frostButton);
        ecoButton = (QubinoDeviceButtonControl) findViewById(R.id.ecoButton);
        comfort2Button = (QubinoDeviceButtonControl) findViewById(R.id.comfort2Button);
        comfort1Button = (QubinoDeviceButtonControl) findViewById(R.id.comfort1Button);
        comfortButton = (QubinoDeviceButtonControl) findViewById(R.id.comfortButton);
        stopLayout = (ViewGroup) findViewById(R.id.stop_layout);
        frostLayout = (ViewGroup) findViewById(R.id.frost_layout);
        ecoLayout = (ViewGroup) findViewById(R.id.eco_layout);
        comfortLayout = (ViewGroup) findViewById(R.id.comfort_layout);
        comfort1Layout = (ViewGroup) findViewById(R.id.comfort1_layout);
        comfort2Layout = (ViewGroup) findViewById(R.id.comfort2_layout);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

    /**
     * Returns "" when the device has no Dimming1 service or no LoadLevelStatus variable in it.
     */
    private String currentLoadLevel(DeviceQubinoComponent component) {
        if (component.getDeviceWithStaticData().getDevice().states.containsKey("urn:upnp-org:serviceId:Dimming1")) {
            Map<String, HttpDeviceState> dimmingStates = component.getDeviceWithStaticData().getDevice().states.get("urn:upnp-org:serviceId:Dimming1");

            if (dimmingStates.containsKey("LoadLevelStatus")) {
                return dimmingStates.get("LoadLevelStatus").value;
            }
        }

        return "";
    }

    /**
     * When neither bound is set, the state's single display value becomes MIN and MAX stays empty,
     * which makes isWithinRange compare text rather than numbers; e.g. empty max and min with
     * value "3" give {MAX: "", MIN: "3"}.
     */
    private static Map<String, String> buildRangeLimits(DeviceControlState state) {
        String max = state.display.maxValue;
        String min = state.display.minValue;

        if (TextUtils.isEmpty(max) && TextUtils.isEmpty(min)) {
            min = state.display.value;
        }

        Map<String, String> ranges = new HashMap<>(0);
        ranges.put("MAX", max);
        ranges.put("MIN", min);

        return ranges;
    }

    private static boolean isWithinRange(String numberToCheck, Map<String, String> ranges) {
        String min = ranges.get("MIN");
        String max = ranges.get("MAX");

        // Numeric only when both bounds are present: with MIN "10" and MAX "20", a level of "15"
        // is in range and "25" is not. Unparseable bounds fall back to the int extremes, and an
        // unparseable level to 0.
        if (!TextUtils.isEmpty(min) && !TextUtils.isEmpty(max)) {
            int numberCheck = NumberUtils.parseInt(numberToCheck, 0);

            int lowLimit = NumberUtils.parseInt(min, Integer.MIN_VALUE);
            int hightLimit = NumberUtils.parseInt(max, Integer.MAX_VALUE);

            return lowLimit <= numberCheck && numberCheck <= hightLimit;
        } else {
            // Otherwise the level must equal MIN as text, ignoring case; with MIN "3", only "3"
            // selects the button, not "03".
            return numberToCheck.equalsIgnoreCase(min);
        }
    }

    public void setupValues(DeviceQubinoComponent deviceQubinoComponent) {
        setVisibility(VISIBLE);

        // updateButton treats an empty command set as allowing every mode.
        Set<String> commands = AppUtils.getCommands(deviceQubinoComponent.getDeviceWithStaticData().getDevice());
        String rawModeValue = currentLoadLevel(deviceQubinoComponent);

        List<DeviceControlComponent> controlComponentList = deviceQubinoComponent.getControlsList();

        for (DeviceControlComponent controlComponent : controlComponentList) {
            if (controlComponent instanceof DeviceButtonComponent) {
                DeviceButtonComponent buttonComponent = (DeviceButtonComponent) controlComponent;
                // Without a control state the code stays "", which maps to UNKNOWN, so no button
                // is changed for this control.
                String controlCode = "";
                DeviceControlState controlState = buttonComponent.getDeviceControlState();
                boolean selected = false;

                if (controlState != null) {
                    controlCode = controlState.controlCode;
                    Map<String, String> ranges = buildRangeLimits(controlState);
                    selected = isWithinRange(rawModeValue, ranges);
                }

                // Each button control is handled on its own; the mode chosen by its code decides
                // which button and layout are affected.
                updateButton(controlCode, commands, buttonComponent, selected);
            }
        }
    }

    private void updateButton(String controlCode, Collection<String> commands, DeviceButtonComponent buttonComponent, boolean selected) {
        QubinoDeviceButtonControl button = null;
        ControlMode controlMode = ControlMode.fromControlCode(controlCode);
        ViewGroup layout = null;

        // UNKNOWN has no case, so button and layout stay null and the check below skips it.
        switch (controlMode) {
            case STOP:
                button = stopButton;
                layout = stopLayout;
                break;

            case FROST:
                button = frostButton;
                layout = frostLayout;
                break;

            case ECO:
                button = ecoButton;
                layout = ecoLayout;
                break;

            case COMFORT:
                button = comfortButton;
                layout = comfortLayout;
                break;

            case COMFORT1:
                button = comfort1Button;
                layout = comfort1Layout;
                break;

            case COMFORT2:
                button = comfort2Button;
                layout = comfort2Layout;
                break;
        }

        if (layout != null) {
            // If there are no defined commands let's show all the buttons
            if (commands.isEmpty() || commands.contains(controlCode)) {
                // contains uses the raw control code, so a command name must match it exactly,
                // case included, even though mode matching ignores case.
                layout.setVisibility(VISIBLE);

                if (button != null) {
                    // Selection is written on every call, so a mode that no longer matches the
                    // load level is cleared rather than left selected.
                    buttonComponent.setSelected(selected);
                    button.setupValues(buttonComponent);
                }
            } else {
                // A hidden layout keeps whatever button state it had; only its visibility changes.
                layout.setVisibility(GONE);
            }
        }
    }
}
