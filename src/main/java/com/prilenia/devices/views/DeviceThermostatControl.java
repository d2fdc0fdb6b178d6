/*
 * Renders one thermostat card: the current temperature and humidity, up to five mode buttons, a
 * heat setpoint control on the left, a cool setpoint control on the right and an energy-saving
 * status row. setupValues is the entry point. It sorts the incoming control components so that
 * buttons set the active mode, arcs are collected and switches go to the caller's energy callback.
 * Only after that loop does it build and bind setpoint components, so the mode is settled by then.
 * updateRange writes the shared min/max/step fields that every setpoint builder then reads, so it
 * runs before any point is built. A tap on a setpoint control opens its edit dialog, with a
 * disable-saving-mode fragment shown first when energy saving is active.
 */
package com.prilenia.devices.views;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.prilenia.core.DataCoreManager;
import com.prilenia.devices.components.DeviceArcComponent;
import com.prilenia.devices.components.DeviceButtonComponent;
import com.prilenia.devices.components.DeviceControlComponent;
import com.prilenia.devices.components.DeviceSwitchComponent;
import com.prilenia.devices.components.DeviceThermostatComponent;
import com.prilenia.devices.components.SetPointComponent;
import com.prilenia.devices.list.DevicesActivity;
import com.prilenia.disablesaving.DisableSavingModeDialogFragment;
import com.prilenia.devicemodes.HvacMode;
import com.prilenia.devicegroups.SetPointDisplay;
import com.prilenia.devicegroups.SettingsHolder;
import com.prilenia.setpoint.listener.SimpleCallback;
import com.prilenia.setpoint.listener.SetPointActionListener;
import com.prilenia.ui8.dashboard.actions.ControllerUtils;
import com.prilenia.ui8.zwavesettings.extensions.DeviceSettingsKt;
import com.prilenia.uipro.customdashboard.home.CustomDashboardActivity;
import com.prilenia.uipro.dashboard.DashboardActivity;
import com.prilenia.util.FeatureFlags;
import com.prilenia.util.NumberUtils;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.ControlStateCommandParametersItem;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControlState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.Display;
import com.lordemex.data.service.mios.ws.atom_device.Item;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Acts as the click listener for both setpoint controls and as the SimpleCallback that the
 * disable-saving fragment calls once saving mode has been turned off.
 */
public class DeviceThermostatControl extends ConstraintLayout implements View.OnClickListener, SimpleCallback {

    /**
     * Its percent position is set by updateGuideline, which runs only after every other visibility
     * in setupValues has been decided.
     */
    private Guideline verticalGuideline;

    private TextView currentTempText;
    private TextView humidityText;
    private LinearLayout savingModeStatusLayout;
    private TextView energyStatusText;
    private ImageView energyIcon;
    private ImageView leafImage;

    /**
     * The mode buttons map to the layout ids in bindViews: action1 is off, action2 auto, action3
     * cool, action4 heat and action5 eco. Each one stays hidden unless a matching button component
     * arrives.
     */
    private DeviceButtonControl modeAutoButton;
    private DeviceButtonControl modeOffButton;

    private DeviceButtonControl modeEcoButton;

    /**
     * The heat control sits on the left and the cool control on the right. The ids
     * leftSetPointControl and rightSetPointControl tell onClick which dialog to open.
     */
    private DeviceSetPointControl heatSetPointControl;
    private DeviceSetPointControl coolSetPointControl;


    private DeviceButtonControl modeHeatButton;
    private DeviceButtonControl modeCoolButton;

    /**
     * These range fields are shared. updateRange writes them, and every SetPointComponent builder
     * copies them. A fresh view starts at min 0 (the field default), max 100 and step 1.
     */
    private double maxSetPoint;
    private double minSetPoint;
    private double setPointStep;
    /**
     * These control codes select arcs by mode on new firmware and choose the heat or cool
     * thresholds for the konoModel device.
     */
    private final String heatingSetpointCode = "heating_setpoint";
    private final String coolingSetpointCode = "cooling_setpoint";
    /**
     * The device model is compared case-insensitively in updateRange to pick fixed thresholds and
     * a whole-degree step.
     */
    private final String konoModel = "KONOzw";

    /**
     * Starts as OFF and changes only when a selected mode button is processed. setupValues does
     * not reset it, so a call with no selected button keeps the previous mode.
     */
    private HvacMode setPointMode;
    /**
     * Cleared and refilled on each setupValues call. updateArcComponent walks it to apply pending
     * action values.
     */
    private final Collection<DeviceArcComponent> arcComponents = new ArrayList<>(0);

    /**
     * Created in onClick and shown there directly, or later in onCallback once the saving-mode
     * fragment reports back.
     */
    private Dialog dialog = null;
    private String energyMode = "";
    /**
     * Set to true in setupValues when an energy-saving item is found with the feature flag on.
     * Only onCallback sets it back to false, so it persists across later setupValues calls.
     */
    private Boolean energySavingEnabled = false;
    private Item energyItem = null;

    /**
     * Inflates the layout into this view before bindViews, because findViewById can only find
     * children after inflation. The padding leaves the top edge at 0.
     */
    public DeviceThermostatControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPointMode = HvacMode.OFF;
        this.maxSetPoint = 100;
        this.setPointStep = 1;

        inflate(context, R.layout.device_control_thermostat, this);

        final int padding = context.getResources().getDimensionPixelSize(R.dimen.general_padding);

        setPadding(padding, 0, padding, padding);

        bindViews();
    }

    /**
     * Picks the state to read. A lone state is used as is. Otherwise the first state wins whose
     * display service/variable currently holds display.value on the device, compared ignoring
     * case. Example: the device's mode variable holds "Heat" and a state's display value is
     * "heat", so that state is chosen. If none match, the empty builder state is kept.
     */
    private SetPointComponent createSetPointComponent(DeviceControlComponent arcComponent, String tempUnit) {
        DeviceControlState setpointState = new DeviceControlState.Builder().build();
        if (arcComponent.getDeviceControl() != null && arcComponent.getDeviceControl().states != null && arcComponent.getDeviceControl().states.size() > 0) {
            if (arcComponent.getDeviceControl().states.size() == 1) {
                setpointState = arcComponent.getDeviceControl().states.get(0);
            } else {
                for (DeviceControlState state : arcComponent.getDeviceControl().states) {
                    if (state.display != null && !TextUtils.isEmpty(state.display.variable) && state.display.value != null && !TextUtils.isEmpty(state.display.service)) {
                        String variable = state.display.variable;
                        String stateValue = state.display.value;
                        String service = state.display.service;

                        // The variable is looked up only when its service exists on the device, so
                        // a state naming an unknown service is skipped rather than matched.
                        if (arcComponent.getDeviceWithStaticData().getDevice().states.containsKey(service)) {
                            Map<String, HttpDeviceState> httpDeviceStateMap = arcComponent.getDeviceWithStaticData().getDevice().states.get(service);
                            if (httpDeviceStateMap.containsKey(variable)) {
                                if (httpDeviceStateMap.get(variable).value.equalsIgnoreCase(stateValue)) {
                                    setpointState = state;
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        }
        // Stays 0 unless one of the branches below finds a parseable value. Values are rounded to
        // two decimals, so "21.456" becomes 21.46.
        double setPointValue = 0;
        DeviceWithStaticData deviceWithStaticData = arcComponent.getDeviceWithStaticData();
        if (ControllerUtils.isOnNewFirmware()) {
            // On new firmware the value comes from the matched state's display value, or from the
            // first state's when none matched above. A value that cannot be parsed becomes 0.
            DeviceControlState valueState = setpointState.display != null ? setpointState : arcComponent.getDeviceControl().states.get(0);
            setPointValue = NumberUtils.roundToTwoDecimals(NumberUtils.parseDouble(valueState.display.value, 0));
        } else {
            // Old firmware takes the service from the chosen state but the variable from the arc's
            // own control state. The value is read only when both exist in the device's state map.
            if (deviceWithStaticData != null && deviceWithStaticData.getDevice() != null && deviceWithStaticData.getDevice().states != null && deviceWithStaticData.getDevice().states.containsKey(setpointState.display.service)) {
                Map<String, HttpDeviceState> serviceStates = deviceWithStaticData.getDevice().states.get(setpointState.display.service);
                if (arcComponent.getDeviceControlState() != null && arcComponent.getDeviceControlState().display != null && arcComponent.getDeviceControlState().display.variable != null && serviceStates.get(arcComponent.getDeviceControlState().display.variable) != null) {
                    String rawValue = serviceStates.get(arcComponent.getDeviceControlState().display.variable).value;
                    if (rawValue != null) {
                        setPointValue = NumberUtils.roundToTwoDecimals(NumberUtils.parseDouble(rawValue, 0));
                    }
                }
            }
        }
        // A heater device with a heater_setpoint state forces the shared mode to HEAT. That also
        // changes how later points in this refresh are labelled.
        if (deviceWithStaticData != null && deviceWithStaticData.getDevice().deviceType.equalsIgnoreCase("urn:schemas-upnp-org:device:Heater:1") && setpointState.controlCode.equalsIgnoreCase("heater_setpoint")) {
            setPointMode = HvacMode.HEAT;
        }
        // The range is recomputed for this arc before the point is built, so the min/max/step
        // copied below match this arc.
        updateRange((DeviceArcComponent) arcComponent);

        SetPointComponent setPointComponent = new SetPointComponent();
        setPointComponent.setTemperature(setPointValue);
        setPointComponent.setSetPoint(setPointMode);
        setPointComponent.setMaxValue(maxSetPoint);
        setPointComponent.setMinValue(minSetPoint);
        setPointComponent.setStep(setPointStep);
        setPointComponent.setTemperatureFormat(tempUnit);
        // The auto flag is cleared here. Callers set the arc's auto flag separately after
        // attaching the point.
        setPointComponent.setAutoSetPoint(false);
        return setPointComponent;
    }

    /**
     * Reads CurrentSetpoint from the given service map, and an unparseable value becomes 0. The
     * mode argument labels the point, while the auto flag follows the field, not the argument.
     */
    private SetPointComponent createSetPointFromState(Map<String, HttpDeviceState> statesMap, HvacMode setPointMode, String temperatureFormat) {
        final SetPointComponent setPointComponent = new SetPointComponent();
        setPointComponent.setTemperature(NumberUtils.parseDouble(statesMap.get("CurrentSetpoint").value, 0));
        setPointComponent.setSetPoint(setPointMode);
        setPointComponent.setMinValue(minSetPoint);
        setPointComponent.setMaxValue(maxSetPoint);
        setPointComponent.setStep(setPointStep);
        setPointComponent.setAutoSetPoint(this.setPointMode == HvacMode.AUTO);
        setPointComponent.setTemperatureFormat(temperatureFormat);

        return setPointComponent;
    }

    /**
     * Resolution order: in AUTO, NewHeatSetpoint from the action; in HEAT, NewCurrentSetpoint;
     * otherwise the device's Heat service CurrentSetpoint, and failing that minSetPoint. Example:
     * mode AUTO with arguments {NewHeatSetpoint: "20"} gives 20. The presence check is exact-case
     * while the read ignores case.
     */
    private double resolveHeatSetPoint(Map<String, String> arguments, DeviceControlComponent arcComponent) {
        if (setPointMode == HvacMode.AUTO && arguments.containsKey("NewHeatSetpoint")) {
            return getOrPutValue(arguments, "NewHeatSetpoint", minSetPoint);
        }
        if (setPointMode == HvacMode.HEAT && arguments.containsKey("NewCurrentSetpoint")) {
            return getOrPutValue(arguments, "NewCurrentSetpoint", minSetPoint);
        }
        return currentSetpointOr(arcComponent.getDeviceWithStaticData().getDevice().states, "urn:upnp-org:serviceId:TemperatureSetpoint1_Heat", minSetPoint);
    }

    /**
     * Mirrors resolveHeatSetPoint with the cool keys and the Cool service. Example: mode COOL with
     * NewCurrentSetpoint "24" gives 24, and mode HEAT with no Cool service gives minSetPoint.
     */
    private double resolveCoolSetPoint(Map<String, String> arguments, DeviceControlComponent arcComponent) {
        if (setPointMode == HvacMode.AUTO && arguments.containsKey("NewCoolSetpoint")) {
            return getOrPutValue(arguments, "NewCoolSetpoint", minSetPoint);
        }
        if (setPointMode == HvacMode.COOL && arguments.containsKey("NewCurrentSetpoint")) {
            return getOrPutValue(arguments, "NewCurrentSetpoint", minSetPoint);
        }
        return currentSetpointOr(arcComponent.getDeviceWithStaticData().getDevice().states, "urn:upnp-org:serviceId:TemperatureSetpoint1_Cool", minSetPoint);
    }

    /**
     * Finds the key ignoring case and parses its value, falling back when parsing fails. If the
     * key is absent, it writes the fallback into the action's argument map as text and returns it.
     * Example: a missing key with fallback 7.0 stores "7.0".
     */
    private static double getOrPutValue(Map<String, String> arguments, String key, double fallback) {
        final Set<String> keySet = arguments.keySet();
        for (String actionArgumentName : keySet) {
            if (actionArgumentName.equalsIgnoreCase(key)) {
                return NumberUtils.parseDouble(arguments.get(actionArgumentName), fallback);
            }
        }

        arguments.put(key, String.valueOf(fallback));
        return fallback;
    }

    /**
     * Returns the service's CurrentSetpoint parsed as a number. The fallback is used when the
     * service or variable is absent or the value does not parse.
     */
    private static double currentSetpointOr(Map<String, Map<String, HttpDeviceState>> states, String serviceName, double fallback) {
        if (states.containsKey(serviceName)) {
            final Map<String, HttpDeviceState> stateMap = states.get(serviceName);
            if (stateMap.containsKey("CurrentSetpoint")) {
                return NumberUtils.parseDouble(stateMap.get("CurrentSetpoint").value, fallback);
            }
        }
        return fallback;
    }

    /**
     * Splits a ';'-separated range by mode: AUTO takes the first segment, COOL the second and HEAT
     * the last. Example: "a;b;c" gives a for AUTO, b for COOL and c for HEAT. Other modes, or a
     * range with no ';', give "".
     */
    private String selectRangeValue(String Range) {
        if (Range.contains(";")) {
            switch (setPointMode) {

                case HEAT:
                    return Range.substring(Range.lastIndexOf(";") + 1);
                case AUTO:
                    return Range.substring(0, Range.indexOf(";"));
                case COOL:
                    int firstColon = Range.indexOf(";") + 1;
                    int secondColon = Range.indexOf(";", firstColon);
                    return Range.substring(firstColon, secondColon);
                default:
                    return "";
            }
        }
        return "";
    }

    /**
     * The unit label comes from the device's own state map through SetPointDisplay.
     */
    private String getTemperatureUnit(DeviceWithStaticData arcComponent) {
        return SetPointDisplay.getTemperatureUnitLabel(getContext(), arcComponent.getDevice().states);
    }

    /**
     * Sets minSetPoint, maxSetPoint and setPointStep from the first source that applies. Without
     * the connect-variables service, it uses the TemperatureSetpoint1 Range, then fixed konoModel
     * limits, then the display min/max, then 0–100. With that service, it uses its
     * SetpointStep/Min/Max variables instead.
     */
    private void updateRange(DeviceArcComponent component) {
        final int defaultSetpointStep = 1;
        final int defaultSetpointMin = 0;
        final int defaultSetpointMax = 100;
        Map<String, Map<String, HttpDeviceState>> serviceMap = component.getDeviceWithStaticData().getDevice().states;
        if (serviceMap != null) {
            Map<String, HttpDeviceState> connectVariables = serviceMap.get("urn:micasaverde-com:serviceId:VeraConnectWWN1");
            Map<String, HttpDeviceState> temperaturesetpoint1Service = serviceMap.get("urn:upnp-org:serviceId:TemperatureSetpoint1");
            // These start from the current fields. A konoModel control whose code matches none of
            // the three cases below therefore keeps the previous limits.
            double minimumThreshold = minSetPoint;
            double maximumThreshold = maxSetPoint;
            if (connectVariables == null) {
                if (temperaturesetpoint1Service != null && temperaturesetpoint1Service.containsKey("Range")) {
                    String Range = temperaturesetpoint1Service.get("Range").value;
                    Range = selectRangeValue(Range);
                    // Worked example: Range "5,30/41,86;10,32/50,90;7,30/45,86" in HEAT mode
                    // selects "7,30/45,86". Celsius takes "7,30" before the slash, giving min 7
                    // and max 30. Fahrenheit takes "45,86".
                    String minMaxStrings = DataCoreManager.IS_FAHRENHEIT ? afterSlash(Range) : beforeSlash(Range);
                    minimumThreshold = parseRangeMin(minMaxStrings);
                    maximumThreshold = parseRangeMax(minMaxStrings);
                } else {
                    if (component.getDeviceControlState() != null && component.getDeviceControlState().display != null) {
                        boolean isFahrenheit = false;
                        // This unit comes from the device's TemperatureSensor1 format. It is
                        // separate from the global DataCoreManager.IS_FAHRENHEIT used for the
                        // Range branch and the step.
                        if (component.deviceWithStaticData.getDevice().states.containsKey("urn:upnp-org:serviceId:TemperatureSensor1") && component.deviceWithStaticData.getDevice().states.get("urn:upnp-org:serviceId:TemperatureSensor1").containsKey("TemperatureFormat"))
                            isFahrenheit = "F".equalsIgnoreCase(component.deviceWithStaticData.getDevice().states.get("urn:upnp-org:serviceId:TemperatureSensor1").get("TemperatureFormat").value);
                        // For konoModel, AUTO is checked before the control code, so in AUTO mode
                        // the heat and cool arcs share 10–32 °C or 50–90 °F.
                        if (component.deviceWithStaticData.getDevice().model.equalsIgnoreCase(konoModel)) {
                            if (setPointMode == HvacMode.AUTO) {
                                minimumThreshold = isFahrenheit ? 50.0d : 10.0d;
                                maximumThreshold = isFahrenheit ? 90.0d : 32.0d;
                            } else if (component.getDeviceControlState().controlCode.equalsIgnoreCase(heatingSetpointCode)) {
                                minimumThreshold = isFahrenheit ? 45.0d : 7.0d;
                                maximumThreshold = isFahrenheit ? 90.0d : 32.0d;
                            } else if (component.getDeviceControlState().controlCode.equalsIgnoreCase(coolingSetpointCode)) {
                                minimumThreshold = isFahrenheit ? 50.0d : 10.0d;
                                maximumThreshold = isFahrenheit ? 95.0d : 35.0d;
                            }
                        } else {
                            // A missing or unparseable display bound falls back to 0 for the
                            // minimum and 100 for the maximum.
                            minimumThreshold = component.getDeviceControlState().display.minValue != null ? NumberUtils.parseDouble(component.getDeviceControlState().display.minValue, defaultSetpointMin) : defaultSetpointMin;
                            maximumThreshold = component.getDeviceControlState().display.maxValue != null ? NumberUtils.parseDouble(component.getDeviceControlState().display.maxValue, defaultSetpointMax) : defaultSetpointMax;
                        }
                    } else {
                        minimumThreshold = 0;
                        maximumThreshold = 100;
                    }
                }
                minSetPoint = minimumThreshold;
                maxSetPoint = maximumThreshold;
                // Example: a Celsius, non-konoModel device steps by 0.5. Fahrenheit, or the
                // konoModel device in either unit, steps by 1.
                setPointStep = !DataCoreManager.IS_FAHRENHEIT && !component.getDeviceWithStaticData().getDevice().model.equalsIgnoreCase(konoModel) ? 0.5d : defaultSetpointStep;
            } else {
                // Variable names match ignoring case. Any of the three variables that is absent
                // leaves its field at the value from an earlier call.
                for (String connectVariableName : connectVariables.keySet()) {
                    if (connectVariableName.equalsIgnoreCase("SetpointStep")) {
                        setPointStep = NumberUtils.parseDouble(connectVariables.get(connectVariableName).value, defaultSetpointStep);
                    } else {
                        if (connectVariableName.equalsIgnoreCase("SetpointMin")) {
                            minSetPoint = NumberUtils.parseDouble(connectVariables.get(connectVariableName).value, defaultSetpointMin);
                        } else {
                            if (connectVariableName.equalsIgnoreCase("SetpointMax")) {
                                maxSetPoint = NumberUtils.parseDouble(connectVariables.get(connectVariableName).value, defaultSetpointMin);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the text before the first comma: "7,30" gives 7. Empty text, no comma or an
     * unparseable number gives 0.
     */
    private static double parseRangeMin(String range) {
        if ((!TextUtils.isEmpty(range)) && range.contains(",")) {
            range = range.substring(0, range.indexOf(","));
            return NumberUtils.parseDouble(range, 0);
        }
        return 0;
    }

    /**
     * Takes the text after the first comma: "7,30" gives 30. Empty text or no comma gives 100, as
     * does an unparseable number.
     */
    private static double parseRangeMax(String range) {
        if ((!TextUtils.isEmpty(range)) && range.contains(",")) {
            range = range.substring(range.indexOf(",") + 1);
            return NumberUtils.parseDouble(range, 100);
        }
        return 100;
    }

    /**
     * "7,30/45,86" gives "7,30". Without a '/' the whole value comes back, so a single-unit range
     * serves both units.
     */
    private static String beforeSlash(String value) {
        if ((!TextUtils.isEmpty(value)) && value.contains("/")) {
            return value.substring(0, value.indexOf("/"));
        }
        return value;
    }

    /**
     * "7,30/45,86" gives "45,86". Without a '/' the value is returned unchanged, as in
     * beforeSlash.
     */
    private static String afterSlash(String value) {
        if ((!TextUtils.isEmpty(value)) && value.contains("/")) {
            return value.substring(value.indexOf("/") + 1);
        }
        return value;
    }

    /**
     * First sets range and visibility for this arc, then starts from its current left and right
     * points. It walks every collected arc's pending action, overwriting point values by the
     * action's service, so a later action wins over an earlier one. The resulting points are
     * stored back on this arc and bound to both controls.
     */
    private void updateArcComponent(DeviceArcComponent component, String temperatureUnit) {
        updateSetPointVisibility(Arrays.asList(component), temperatureUnit);
        SetPointComponent heatPoint = component.getLeftHeatPoint();
        SetPointComponent coolPoint = component.getRightCoolPoint();

        for (DeviceArcComponent comp : arcComponents) {
            final HttpActionData action = comp.getAction();
            if (action != null) {
                final String service = action.getService();
                if (service.equalsIgnoreCase("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool")) {
                    coolPoint = updateCoolPoint(coolPoint, temperatureUnit, resolveCoolSetPoint(action.getArgumentsMap(), component));
                } else {
                    if (service.equalsIgnoreCase("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat")) {
                        heatPoint = updateHeatPoint(heatPoint, temperatureUnit, resolveHeatSetPoint(action.getArgumentsMap(), component));
                    } else {
                        // The connect-variables service carries both setpoints in one argument
                        // map, so cool and heat are resolved from the same arguments.
                        if (service.equalsIgnoreCase("urn:micasaverde-com:serviceId:VeraConnectWWN1")) {
                            final HashMap<String, String> arguments = action.getArgumentsMap();
                            coolPoint = updateCoolPoint(coolPoint, temperatureUnit, resolveCoolSetPoint(arguments, component));
                            heatPoint = updateHeatPoint(heatPoint, temperatureUnit, resolveHeatSetPoint(arguments, component));
                        } else {
                            // The label checked in the second condition is the one just rewritten
                            // by updateCoolPoint. A point relabelled COOL is therefore not updated
                            // twice.
                            if (service.equalsIgnoreCase("urn:upnp-org:serviceId:TemperatureSetpoint1")) {
                                // the single setpoint stays on the left point, whichever mode it is in
                                double setPointValue = getOrPutValue(action.getArgumentsMap(), "NewCurrentSetpoint", heatPoint.getTemperature());
                                if (heatPoint.getSetPoint() == HvacMode.COOL) {
                                    heatPoint = updateCoolPoint(heatPoint, temperatureUnit, setPointValue);
                                }
                                if (heatPoint.getSetPoint() == HvacMode.HEAT || heatPoint.getSetPoint() == HvacMode.AUTO) {
                                    heatPoint = updateHeatPoint(heatPoint, temperatureUnit, setPointValue);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The points are written back before binding because bindArc reads them from the
        // component.
        component.setLeftHeatPoint(heatPoint);
        component.setRightCoolPoint(coolPoint);
        component.setAutoSetPoint(setPointMode == HvacMode.AUTO);

        heatSetPointControl.bindArc(component, true);
        coolSetPointControl.bindArc(component, false);
        // Settings stay disabled after a refresh. onClick enables them again just before a dialog
        // is shown directly.
        SettingsHolder.getInstance().setEnabled(false);
    }

    /**
     * Hides both controls and recomputes the range from the first arc, then picks one of three
     * paths. Devices that SetPointDisplay reports as having a setpoint show controls by mode and
     * available services. New firmware binds each arc to cool or heat by its first state's control
     * code. Any other device shows only the left control. Taps are enabled only when the first arc
     * is enabled.
     */
    private void updateSetPointVisibility(List<DeviceArcComponent> arcComponents, String temperatureUnit) {
        DeviceArcComponent parentArc = arcComponents.get(0);
        heatSetPointControl.setVisibility(GONE);
        coolSetPointControl.setVisibility(GONE);
        updateRange(parentArc);

        if (SetPointDisplay.hasSetPoint(parentArc.getDeviceWithStaticData().getDevice())) {
            Map<String, Map<String, HttpDeviceState>> serviceMap = parentArc.getDeviceWithStaticData().getDevice().states;
            boolean keysExistHeat;
            boolean keysExistCool;
            boolean keysExistHeatCool;
            // HEAT and COOL show both controls only when that mode's service exists, and the other
            // side is built as an OFF point. OFF shows both. AUTO needs both services. ECO needs
            // both plus the HaDevice1 Commands variable.
            switch (setPointMode) {
                case HEAT:
                    keysExistHeat = serviceMap.containsKey("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat");
                    if (keysExistHeat) {
                        heatSetPointControl.setVisibility(VISIBLE);
                        Map<String, HttpDeviceState> statesMap = serviceMap.get("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat");
                        createSetPointFromState(statesMap, HvacMode.HEAT, temperatureUnit);

                        coolSetPointControl.setVisibility(VISIBLE);
                        createOffSetPoint(temperatureUnit);
                    }
                    break;
                case COOL:
                    keysExistCool = serviceMap.containsKey("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool");
                    if (keysExistCool) {
                        coolSetPointControl.setVisibility(VISIBLE);
                        Map<String, HttpDeviceState> statesMap = serviceMap
                                .get("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool");
                        createSetPointFromState(statesMap, HvacMode.COOL, temperatureUnit);

                        heatSetPointControl.setVisibility(VISIBLE);
                        createOffSetPoint(temperatureUnit);
                    }
                    break;
                case OFF:
                    heatSetPointControl.setVisibility(VISIBLE);
                    createOffSetPoint(temperatureUnit);

                    coolSetPointControl.setVisibility(VISIBLE);
                    createOffSetPoint(temperatureUnit);
                    break;
                case AUTO:
                    keysExistHeatCool = serviceMap.containsKey("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat") && serviceMap.containsKey("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool");
                    if (keysExistHeatCool) {
                        heatSetPointControl.setVisibility(VISIBLE);
                        coolSetPointControl.setVisibility(VISIBLE);
                        Map<String, HttpDeviceState> heatStatesMap = serviceMap.get("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat");

                        createSetPointFromState(heatStatesMap, HvacMode.HEAT, temperatureUnit);

                        Map<String, HttpDeviceState> coolStatesMap = serviceMap
                                .get("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool");

                        createSetPointFromState(coolStatesMap, HvacMode.COOL, temperatureUnit);
                    }

                    break;
                case ECO:
                    boolean keysExistHeatCoolEco = serviceMap
                            .containsKey("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat")
                            && serviceMap.containsKey("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool")
                            && serviceMap.containsKey("urn:micasaverde-com:serviceId:HaDevice1")
                            && serviceMap.get("urn:micasaverde-com:serviceId:HaDevice1").containsKey("Commands");
                    if (keysExistHeatCoolEco) {
                        String commands = serviceMap.get("urn:micasaverde-com:serviceId:HaDevice1").get("Commands").value;
                        boolean hasHeat = commands.contains("thermostat_mode_heat");
                        boolean hasCool = commands.contains("thermostat_mode_cool");
                        if (hasHeat) {
                            heatSetPointControl.setVisibility(VISIBLE);
                            Map<String, HttpDeviceState> heatStatesMap = serviceMap
                                    .get("urn:upnp-org:serviceId:TemperatureSetpoint1_Heat");
                            createSetPointFromState(heatStatesMap, setPointMode, temperatureUnit);
                        }
                        if (hasCool) {
                            Map<String, HttpDeviceState> coolStatesMap = serviceMap.get("urn:upnp-org:serviceId:TemperatureSetpoint1_Cool");
                            coolSetPointControl.setVisibility(VISIBLE);
                            createSetPointFromState(coolStatesMap, setPointMode, temperatureUnit);
                        }
                    }
                    break;

            }
            // When the device lists its Commands, this overrides whatever the mode switch set.
            // Example: "thermostat_mode_heat,thermostat_mode_off" shows the heat control and hides
            // the cool one.
            if (serviceMap.containsKey("urn:micasaverde-com:serviceId:HaDevice1") && serviceMap.get("urn:micasaverde-com:serviceId:HaDevice1").containsKey("Commands")) {
                String commands = serviceMap.get("urn:micasaverde-com:serviceId:HaDevice1").get("Commands").value;
                boolean hasHeat = commands.contains("thermostat_mode_heat");
                boolean hasCool = commands.contains("thermostat_mode_cool");
                heatSetPointControl.setVisibility(hasHeat ? VISIBLE : GONE);
                coolSetPointControl.setVisibility(hasCool ? VISIBLE : GONE);
            }
            // The leaf shows only when EnergyModeStatus equals EnergySavingsMode ignoring case.
            // Without that variable it keeps the GONE state set by hideControls.
            if (serviceMap.containsKey("urn:upnp-org:serviceId:HVAC_UserOperatingMode1")) {
                Map<String, HttpDeviceState> hvacStatesMap = serviceMap.get("urn:upnp-org:serviceId:HVAC_UserOperatingMode1");

                if (hvacStatesMap.containsKey("EnergyModeStatus")) {
                    String energyMode = hvacStatesMap.get("EnergyModeStatus").value;
                    leafImage.setVisibility(energyMode.equalsIgnoreCase("EnergySavingsMode") ? VISIBLE : GONE);
                }
            }
        } else if (ControllerUtils.isOnNewFirmware()) {
            // Each arc is routed by the exact (case-sensitive) control code of its first state.
            // Arcs with other codes are skipped, so they leave their controls hidden.
            for (DeviceArcComponent component : arcComponents) {
                if (component.getDeviceControl().states.get(0).controlCode.equals(coolingSetpointCode)) {
                    coolSetPointControl.setVisibility(VISIBLE);
                    SetPointComponent coolPoint = createSetPointComponent(component, temperatureUnit);
                    component.setRightCoolPoint(coolPoint);
                    component.setAutoSetPoint(setPointMode == HvacMode.AUTO);
                    coolSetPointControl.bindArc(component, false);
                } else if (component.getDeviceControl().states.get(0).controlCode.equals(heatingSetpointCode)) {
                    heatSetPointControl.setVisibility(VISIBLE);
                    SetPointComponent heatPoint = createSetPointComponent(component, temperatureUnit);
                    component.setLeftHeatPoint(heatPoint);
                    component.setAutoSetPoint(setPointMode == HvacMode.AUTO);
                    heatSetPointControl.bindArc(component, true);
                }
            }
        } else {
            // Without setpoint services or new firmware, a single value is shown on the left
            // control, built from the first arc.
            heatSetPointControl.setVisibility(VISIBLE);
            SetPointComponent heatPoint = createSetPointComponent(parentArc, temperatureUnit);
            parentArc.setLeftHeatPoint(heatPoint);
            parentArc.setAutoSetPoint(setPointMode == HvacMode.AUTO);
            heatSetPointControl.bindArc(parentArc, true);
        }
        // A null listener leaves a disabled arc's controls tappable for nothing, so no dialog can
        // open.
        heatSetPointControl.setOnClickListener(parentArc.isEnabled() ? this : null);
        coolSetPointControl.setOnClickListener(parentArc.isEnabled() ? this : null);
        SettingsHolder.getInstance().setEnabled(false);
    }

    /**
     * Returns 1.0 when neither the temperature text nor any of the off/cool/heat/auto buttons is
     * visible; the eco button is not counted. Otherwise it returns 0.575 when both setpoint
     * controls are visible and 0.5 when one or none is.
     */
    private void updateGuideline() {
        boolean hasTextbox = currentTempText.getVisibility() != GONE;
        boolean hasButtons = modeOffButton.getVisibility() != GONE || modeCoolButton.getVisibility() != GONE || modeHeatButton.getVisibility() != GONE || modeAutoButton.getVisibility() != GONE;

        float guidelinePercent = 1.0F;
        if (!hasTextbox && !hasButtons) {
            guidelinePercent = 1.0F;
        } else {
            boolean hasTwoSetPoints = heatSetPointControl.getVisibility() == VISIBLE && coolSetPointControl.getVisibility() == VISIBLE;
            guidelinePercent = hasTwoSetPoints ? 0.575F : 0.5F;
        }
        verticalGuideline.setGuidelinePercent(guidelinePercent);
    }

    /**
     * A null point is replaced by a fresh OFF point. The label is COOL in AUTO or COOL mode and
     * OFF otherwise. Example: in HEAT mode the cool point keeps its temperature but is labelled
     * OFF. The range is refreshed from the shared fields.
     */
    private SetPointComponent updateCoolPoint(SetPointComponent coolPoint, String temperatureUnit, double temperatureValue) {
        if (coolPoint == null) {
            coolPoint = createOffSetPoint(temperatureUnit);
        }
        coolPoint.setTemperature(temperatureValue);
        coolPoint.setSetPoint((setPointMode == HvacMode.AUTO || setPointMode == HvacMode.COOL) ? HvacMode.COOL : HvacMode.OFF);
        coolPoint.setMinValue(minSetPoint);
        coolPoint.setMaxValue(maxSetPoint);
        coolPoint.setStep(setPointStep);
        coolPoint.setAutoSetPoint(setPointMode == HvacMode.AUTO);
        return coolPoint;
    }

    /**
     * The heat counterpart: the label is HEAT in AUTO or HEAT mode and OFF otherwise, with the
     * same null handling and range refresh.
     */
    private SetPointComponent updateHeatPoint(SetPointComponent heatPoint, String temperatureUnit, double temperatureValue) {
        if (heatPoint == null) {
            heatPoint = createOffSetPoint(temperatureUnit);
        }
        heatPoint.setTemperature(temperatureValue);
        heatPoint.setSetPoint((setPointMode == HvacMode.AUTO || setPointMode == HvacMode.HEAT) ? HvacMode.HEAT : HvacMode.OFF);
        heatPoint.setMinValue(minSetPoint);
        heatPoint.setMaxValue(maxSetPoint);
        heatPoint.setStep(setPointStep);
        heatPoint.setAutoSetPoint(setPointMode == HvacMode.AUTO);
        return heatPoint;
    }

    /**
     * Builds a placeholder point at 0 with the current range and step. It also serves as the
     * starting object when updateCoolPoint or updateHeatPoint receives null.
     */
    private SetPointComponent createOffSetPoint(String temperatureFormat) {
        SetPointComponent offHeatPoint = new SetPointComponent();
        offHeatPoint.setSetPoint(HvacMode.OFF);
        offHeatPoint.setTemperature(0.0);
        offHeatPoint.setMinValue(minSetPoint);
        offHeatPoint.setMaxValue(maxSetPoint);
        offHeatPoint.setStep(setPointStep);
        offHeatPoint.setAutoSetPoint(this.setPointMode == HvacMode.AUTO);
        offHeatPoint.setTemperatureFormat(temperatureFormat);
        return offHeatPoint;
    }

    /**
     * Reports whether any collected arc has a pending action. That decides whether the
     * old-firmware path applies action values or only refreshes visibility.
     */
    private static boolean hasAnyAction(Iterable<DeviceArcComponent> components) {
        for (DeviceArcComponent component : components) {
            if (component.getAction() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first enabled component in iteration order, or null when none is enabled.
     */
    private static DeviceArcComponent firstEnabledComponent(Iterable<DeviceArcComponent> components) {
        List<DeviceArcComponent> deviceArcComponents = new ArrayList<>();
        for (DeviceArcComponent component : components) {
            if (component.isEnabled()) {
                deviceArcComponents.add(component);
            }
        }
        if (deviceArcComponents.size() == 0) {
            return null;
        } else {
            return deviceArcComponents.get(0);
        }
    }

    /**
     * Hides the mode buttons, setpoint controls and leaf. The temperature, humidity and
     * saving-mode views are handled by their own setup steps.
     */
    protected void hideControls() {
        modeOffButton.setVisibility(GONE);
        modeCoolButton.setVisibility(GONE);
        modeHeatButton.setVisibility(GONE);
        modeAutoButton.setVisibility(GONE);
        modeEcoButton.setVisibility(GONE);
        heatSetPointControl.setVisibility(GONE);
        coolSetPointControl.setVisibility(GONE);
        leafImage.setVisibility(GONE);
    }

    /**
     * Must run after inflation. The setupValues path depends on every field assigned here being
     * non-null.
     */
    protected void bindViews() {
        currentTempText = findViewById(R.id.currentTempTextView);
        humidityText = findViewById(R.id.humidityTv);
        energyStatusText = findViewById(R.id.energyStatusTV);
        energyIcon = findViewById(R.id.energyIconIV);

        savingModeStatusLayout = findViewById(R.id.savingModeStatusLL);

        modeOffButton = findViewById(R.id.action1Button);
        modeAutoButton = findViewById(R.id.action2Button);

        modeCoolButton = findViewById(R.id.action3Button);
        modeHeatButton = findViewById(R.id.action4Button);

        modeEcoButton = findViewById(R.id.action5Button);
        heatSetPointControl = findViewById(R.id.leftSetPointControl);
        coolSetPointControl = findViewById(R.id.rightSetPointControl);
        leafImage = findViewById(R.id.leafImage);

        verticalGuideline = findViewById(R.id.vertical_guideline);
    }

    /**
     * A null component hides the whole card. Otherwise the order matters: controls are hidden,
     * texts filled, components sorted, setpoints built by firmware path, and the guideline placed
     * last once all visibilities are final.
     */
    public void setupValues(DeviceThermostatComponent thermostatComponent, rx.functions.Action1<DeviceSwitchComponent> handleEnergySetting) {

        if (thermostatComponent != null) {

            setVisibility(VISIBLE);

            hideControls();
            setupCurrentTemperatureText(thermostatComponent);

            setupHumidityText(thermostatComponent);

            // Clearing first keeps arcs from an earlier call out of this refresh.
            arcComponents.clear();
            for (DeviceControlComponent controlComponent : thermostatComponent.getControlsList()) {
                if (controlComponent instanceof DeviceButtonComponent) {
                    setupThermostatButtonsValues(controlComponent);
                } else if (controlComponent instanceof DeviceArcComponent) {
                    arcComponents.add((DeviceArcComponent) controlComponent);
                } else if (controlComponent instanceof DeviceSwitchComponent) {
                    // Switch components are passed to the energy callback, except for the one
                    // excluded device type and any switch without device data.
                    if (controlComponent.getDeviceWithStaticData() != null && !controlComponent.getDeviceWithStaticData().getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_REF:1")) {
                        if (handleEnergySetting != null) {
                            handleEnergySetting.call((DeviceSwitchComponent) controlComponent);
                        }
                    }
                }
            }

            // Only HEAT, COOL and AUTO add codes. OFF and ECO leave the list empty, so no arc is
            // filtered in and no setpoint is rebuilt on this path.
            if (ControllerUtils.isOnNewFirmware()) {
                Collection<String> controlCodes = new ArrayList<>();
                switch (setPointMode) {
                    case HEAT:
                        controlCodes.add(heatingSetpointCode);
                        break;
                    case COOL:
                        controlCodes.add(coolingSetpointCode);
                        break;
                    case AUTO:
                        controlCodes.add(coolingSetpointCode);
                        controlCodes.add(heatingSetpointCode);
                        break;
                }
                final List<DeviceArcComponent> filteredArcComponents = new ArrayList<>();
                String itemId = "";
                // The item id comes from the heater_setpoint arc's command parameter named "item",
                // compared ignoring case. When several match, the last one wins, and it stays ""
                // when none exists.
                for (DeviceArcComponent arcComponent : arcComponents) {
                    if (controlCodes.contains(arcComponent.getDeviceControl().states.get(0).controlCode)) {
                        filteredArcComponents.add(arcComponent);
                    }
                    if (arcComponent.getDeviceControl().states.get(0).controlCode != null && arcComponent.getDeviceControl().states.get(0).controlCode.equals("heater_setpoint")) {
                        for (ControlStateCommandParametersItem item : arcComponent.getDeviceControl().states.get(0).controlStateCommand.parameters) {
                            if (item.name.equalsIgnoreCase("item")) {
                                itemId = item.value;
                            }
                        }
                    }
                }
                // In HEAT or COOL mode, when a heater_setpoint arc exists, the first filtered arc
                // is rebuilt with the heater arc's display value. The shown temperature then comes
                // from that arc. The builders produce copies that replace the arc's control.
                if (setPointMode == HvacMode.COOL || setPointMode == HvacMode.HEAT) {
                    DeviceControlComponent heaterComponent = DeviceSettingsKt.findArcComponentByControlCode(arcComponents, "heater_setpoint");
                    if (heaterComponent != null && filteredArcComponents.size() > 0) {
                        Display display = new Display.Builder(filteredArcComponents.get(0).getDeviceControl().states.get(0).display)
                                .setValue(heaterComponent.getDeviceControl().states.get(0).display.value).build();
                        DeviceControlState deviceControlState = new DeviceControlState.Builder(filteredArcComponents.get(0).getDeviceControl().states.get(0))
                                .setDisplay(display)
                                .build();
                        DeviceControl deviceControl = new DeviceControl.Builder(filteredArcComponents.get(0).getDeviceControl())
                                .setStates(Arrays.asList(deviceControlState)).build();
                        filteredArcComponents.get(0).setDeviceControl(deviceControl);
                    }
                }
                for (DeviceArcComponent filteredArcComponent : filteredArcComponents) {
                    filteredArcComponent.setGeneralSetpointItemId(itemId); // update the item of the filtered arcComponents
                }
                // Setpoints are rebuilt only when an arc matched the mode, using the unit of the
                // first matched arc's device.
                if (filteredArcComponents.size() > 0) {
                    updateSetPointVisibility(filteredArcComponents, getTemperatureUnit(filteredArcComponents.get(0).getDeviceWithStaticData()));
                }
                // Items whose name contains thermostat_energy_saving_mode reveal the saving row
                // only when the feature flag is on. The last such item becomes energyItem, and
                // only a String value updates the mode text.
                if (thermostatComponent.deviceWithStaticData != null && thermostatComponent.deviceWithStaticData.getItems() != null) {
                    for (Item item : thermostatComponent.deviceWithStaticData.getItems()) {
                        if (item.getName().contains("thermostat_energy_saving_mode")) {
                            if (FeatureFlags.isEnergySavingModeEnabled()) {
                                energySavingEnabled = true;
                                savingModeStatusLayout.setVisibility(VISIBLE);
                                energyIcon.setVisibility(VISIBLE);
                                energyStatusText.setVisibility(VISIBLE);
                                energyItem = item;
                                if (item.getValue() instanceof String) {
                                    setEnergySavingMode(item.getValue().toString());
                                }
                            }
                        }
                    }
                }
            } else {
                // Old firmware works from the first enabled arc only. When any arc carries a
                // pending action, updateArcComponent applies the action values; otherwise only
                // visibility and the plain setpoint are refreshed.
                final DeviceArcComponent component = firstEnabledComponent(arcComponents);

                if (component != null) {
                    if (hasAnyAction(arcComponents)) {
                        updateArcComponent(component, getTemperatureUnit(component.getDeviceWithStaticData()));
                    } else {
                        updateSetPointVisibility(Arrays.asList(component), getTemperatureUnit(component.getDeviceWithStaticData()));
                    }
                }
            }
            updateGuideline();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Matching is exact and case-sensitive: "low", "moderate" and "aggressive" keep their names.
     * Anything else, such as "Low", is stored as "off", so onClick will not ask to disable saving
     * mode.
     */
    private void setEnergySavingMode(String energySavingModeDefaultValue) {
        switch (energySavingModeDefaultValue) {
            case "low":
                energyMode = "low";
                energyStatusText.setText(getResources().getString(R.string.ui8_devices_energy_comfort_mode_description));
                break;
            case "moderate":
                energyMode = "moderate";
                energyStatusText.setText(getResources().getString(R.string.ui8_devices_energy_saving_mode_description));
                break;
            case "aggressive":
                energyMode = "aggressive";
                energyStatusText.setText(getResources().getString(R.string.ui8_devices_energy_max_savings_mode_description));
                break;
            default:
                energyMode = "off";
                energyStatusText.setText(getResources().getString(R.string.ui8_devices_energy_savings_off_mode_description));
                break;
        }
    }

    /**
     * A negative humidity hides the text, while 0 shows as 0 followed by the percent symbol.
     */
    private void setupHumidityText(DeviceThermostatComponent thermostatComponent) {
        if (thermostatComponent.getHumidity() >= 0) {
            humidityText.setVisibility(VISIBLE);

            String textValue = String.valueOf(thermostatComponent.getHumidity()) + getContext().getString(R.string.percent_symbol);
            humidityText.setText(textValue);
        } else {
            humidityText.setVisibility(GONE);
        }
    }


    /**
     * Any negative temperature hides the text. Otherwise the formatted value is followed by a
     * space and the inside label at half size, so only the label shrinks.
     */
    private void setupCurrentTemperatureText(DeviceThermostatComponent thermostatComponent) {
        if (thermostatComponent.getCurrentTemperature() >= 0) {
            currentTempText.setVisibility(VISIBLE);

            SpannableStringBuilder hintSpannableString = new SpannableStringBuilder(SetPointDisplay.formatTemperature(String.valueOf(thermostatComponent.getCurrentTemperature()), getTemperatureUnit(thermostatComponent.getDeviceWithStaticData())));
            SpannableString inSideText = new SpannableString(" " + getContext().getString(R.string.ui7_general_ucase_inside));
            inSideText.setSpan(new RelativeSizeSpan(0.5f), 0, inSideText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            hintSpannableString.append(inSideText);

            currentTempText.setText(hintSpannableString);
        } else {
            currentTempText.setVisibility(GONE);
        }
    }

    /**
     * Callers pass only DeviceButtonComponent instances. Codes match ignoring case. Each match
     * shows and binds its button, and a selected one sets the mode. When several are selected, the
     * last in the list wins. Unknown codes and null states are ignored.
     */
    protected void setupThermostatButtonsValues(DeviceControlComponent control) {
        DeviceButtonComponent buttonComponent = (DeviceButtonComponent) control;

        DeviceControlState deviceControlState = buttonComponent.getDeviceControlState();
        if (deviceControlState != null) {
            String controlCode = deviceControlState.controlCode;
            if (controlCode != null) {
                if (controlCode.equalsIgnoreCase("thermostat_mode_off")) {
                    modeOffButton.setVisibility(VISIBLE);
                    modeOffButton.setSelectedBackgroudResId(R.drawable.button_thermostat_off_selected);
                    modeOffButton.setupValues(buttonComponent);

                    if (buttonComponent.isSelected()) {
                        setPointMode = HvacMode.OFF;
                    }
                } else {
                    if (controlCode.equalsIgnoreCase("thermostat_mode_cool")) {
                        modeCoolButton.setVisibility(VISIBLE);
                        modeCoolButton.setSelectedBackgroudResId(R.drawable.button_thermostat_cool_selected);
                        modeCoolButton.setupValues(buttonComponent);

                        if (buttonComponent.isSelected()) {
                            setPointMode = HvacMode.COOL;
                        }
                    } else {
                        if (controlCode.equalsIgnoreCase("thermostat_mode_heat")) {
                            modeHeatButton.setVisibility(VISIBLE);
                            modeHeatButton.setSelectedBackgroudResId(R.drawable.button_thermostat_heat_selected);
                            modeHeatButton.setupValues(buttonComponent);

                            if (buttonComponent.isSelected()) {
                                setPointMode = HvacMode.HEAT;
                            }
                        } else {
                            if (controlCode.equalsIgnoreCase("thermostat_mode_auto")) {
                                modeAutoButton.setVisibility(VISIBLE);
                                modeAutoButton.setSelectedBackgroudResId(R.drawable.button_thermostat_eco_selected);
                                modeAutoButton.setupValues(buttonComponent);

                                if (buttonComponent.isSelected()) {
                                    setPointMode = HvacMode.AUTO;
                                }
                            } else {
                                // Both eco codes share the one eco button, and either, when
                                // selected, sets ECO mode.
                                if (controlCode.equalsIgnoreCase("thermostat_mode_eco") || controlCode.equalsIgnoreCase("thermostat_mode_eco_heat")) {
                                    modeEcoButton.setVisibility(VISIBLE);
                                    modeEcoButton.setSelectedBackgroudResId(R.drawable.button_thermostat_eco_selected);
                                    modeEcoButton.setupValues(buttonComponent);

                                    if (buttonComponent.isSelected()) {
                                        setPointMode = HvacMode.ECO;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reached from the disable-saving fragment registered in onClick. Clearing the flag makes
     * later taps open the dialog directly. It shows the dialog created by the most recent onClick.
     */
    @Override
    public void onCallback() {
        energySavingEnabled = false;
        SettingsHolder.getInstance().setEnabled(true);
        dialog.show();

    }

    /**
     * Each tap builds a fresh listener and a dialog for the tapped side. While saving mode is
     * active and not "off", the disable-saving fragment is shown instead, and its callback shows
     * the dialog later. Otherwise settings are enabled and the dialog opens at once.
     */
    @Override
    public void onClick(final View selectedView) {
        final ThermostatControlListener actionListener = new ThermostatControlListener();
        dialog = null;
        SettingsHolder.getInstance().setEnabled(false);
        if (selectedView.getId() == R.id.leftSetPointControl) {
            dialog = heatSetPointControl.createDialog(actionListener);
        } else if (selectedView.getId() == R.id.rightSetPointControl) {
            dialog = coolSetPointControl.createDialog(actionListener);
        }

        if (dialog != null) {
            // energyMode holds "low", "moderate", "aggressive" or "off", so it is compared with
            // the same untranslated "off" value.
            if (energySavingEnabled && !energyMode.equals("off")) {
                DisableSavingModeDialogFragment disableSavingModeFragment = DisableSavingModeDialogFragment.Companion.newInstance(energyItem);
                // The fragment manager comes from the host: DevicesActivity directly, or from the
                // base context of a ContextThemeWrapper that is one of three dashboard activities.
                // With any other host nothing is shown, yet the listener below is still set.
                if (getContext() instanceof DevicesActivity) {
                    disableSavingModeFragment.show(((DevicesActivity) getContext()).getSupportFragmentManager(),
                            disableSavingModeFragment.getTag());
                } else if (getContext() instanceof ContextThemeWrapper) {
                    if (((ContextThemeWrapper) getContext()).getBaseContext() instanceof DashboardActivity) {
                        disableSavingModeFragment
                                .show(((DashboardActivity) ((ContextThemeWrapper) getContext()).getBaseContext())
                                        .getSupportFragmentManager(), disableSavingModeFragment.getTag());
                    } else if (((ContextThemeWrapper) getContext())
                            .getBaseContext() instanceof com.prilenia.dashboard.activities.DashboardActivity) {

                        disableSavingModeFragment.show(
                                ((com.prilenia.dashboard.activities.DashboardActivity) ((ContextThemeWrapper) getContext()).getBaseContext()).getSupportFragmentManager(),
                                disableSavingModeFragment.getTag());

                    } else if (((ContextThemeWrapper) getContext())
                            .getBaseContext() instanceof CustomDashboardActivity) {

                        disableSavingModeFragment
                                .show(((CustomDashboardActivity) ((ContextThemeWrapper) getContext())
                                                .getBaseContext()).getSupportFragmentManager(),
                                        disableSavingModeFragment.getTag());
                    }
                }

                disableSavingModeFragment.setListener(this);
            } else {
                SettingsHolder.getInstance().setEnabled(true);
                dialog.show();
            }
        }
    }

    /**
     * A confirmed value is rebound to the left control for heat or the right control for cool.
     * Cancelling disables settings again, matching the state after a refresh.
     */
    private class ThermostatControlListener implements SetPointActionListener {
        @Override
        public void onSetPointConfirmed(DeviceArcComponent component, boolean isHeats) {
            if (isHeats) {
                heatSetPointControl.bindArc(component, true);
            } else {
                coolSetPointControl.bindArc(component, false);
            }
        }

        @Override
        public void onCancelled() {
            SettingsHolder.getInstance().setEnabled(false);
        }
    }
}
