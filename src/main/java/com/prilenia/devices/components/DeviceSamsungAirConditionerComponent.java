package com.prilenia.devices.components;

import com.prilenia.core.AppUtils;
import com.prilenia.devicemodes.HvacMode;
import com.prilenia.util.NumberUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Device samsung air conditioner component.
 */
public class DeviceSamsungAirConditionerComponent extends DeviceSamsungSmartControlComponent {
    /**
     * Fixed at construction from the device type and never recomputed. A null device type makes
     * the constructor throw.
     */
    private final boolean isFAC;
    private String temperature;
    private String currentMode;
    private String setPointTemperature;
    private HvacMode selectedSetPoint;
    private int windLevel;

    /**
     * Initialize a new {@link DeviceSamsungAirConditionerComponent}.
     *
     * @param deviceWithStaticData the device with static data
     * @param deviceControl        the device control
     */
    public DeviceSamsungAirConditionerComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
        // Runs after super(), so setValues, which may be triggered during super construction,
        // cannot rely on this flag yet.
        isFAC = deviceWithStaticData.getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_FAC:1");
    }

    /**
     * Gets current mode.
     *
     * @return The current mode.
     */
    public String getCurrentMode() {
        return currentMode;
    }

    /**
     * Gets selected set point.
     *
     * @return The selected {@link HvacMode}.
     */
    public HvacMode getSelectedSetPoint() {
        return selectedSetPoint;
    }

    /**
     * Gets set point temperature.
     *
     * @return The set point temperature.
     */
    public String getSetPointTemperature() {
        return setPointTemperature;
    }

    /**
     * Gets temperature.
     *
     * @return The temperature.
     */
    public String getTemperature() {
        return temperature;
    }

    /**
     * Gets wind level.
     *
     * @return The wind level.
     */
    public int getWindLevel() {
        return windLevel;
    }

    /**
     * Is fac boolean.
     *
     * @return The boolean.
     */
    public boolean isFAC() {
        return isFAC;
    }

    /**
     * Sets values.
     *
     * @param state The {@link HttpDeviceState} map.
     */
    @Override
    protected void setValues(Map<String, HttpDeviceState> state) {
        super.setValues(state);
        // Flattens state objects to their raw values so that missing keys fall back to "" through
        // getOrDefault.
        Map<String, String> temp = new HashMap<>();
        for (Map.Entry<String, HttpDeviceState> entry : state.entrySet()) {
            temp.put(entry.getKey(), entry.getValue().value);
        }
        temperature = AppUtils.getOrDefault(temp, "CurrentTemperature", "");
        currentMode = AppUtils.getOrDefault(temp, "ModeStatus", "");
        setPointTemperature = AppUtils.getOrDefault(temp, "CurrentSetpoint", "");
        // Any mode not listed, including an empty or missing ModeStatus, falls back to AUTO, so
        // selectedSetPoint is never null after this runs. The match is case-sensitive, so "cool"
        // maps to AUTO.
        switch (currentMode) {
            case "Cool":
                selectedSetPoint = HvacMode.COOL;
                break;
            case "Auto":
                selectedSetPoint = HvacMode.AUTO;
                break;
            case "Dry":
                selectedSetPoint = HvacMode.DRY;
                break;
            case "Fan":
                selectedSetPoint = HvacMode.FAN;
                break;
            default:
                selectedSetPoint = HvacMode.AUTO;
                break;
        }
        // A missing or non-numeric WindLevel yields 0.
        windLevel = NumberUtils.parseInt(AppUtils.getOrDefault(temp, "WindLevel", ""), 0);
    }
}
