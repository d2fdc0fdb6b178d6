package com.prilenia.devices.components;

import android.text.TextUtils;

import com.prilenia.core.AppUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Device samsung oven component.
 */
public class DeviceSamsungOvenComponent extends DeviceSamsungApplianceComponent {
    /**
     * Shares serial version 110 with DeviceSamsungApplianceComponent.
     */
    private static final long serialVersionUID = 110;
    private String operationTime;
    private String remainingTime;
    private boolean isOvenRange;
    private String cooktopConfig;
    private String[] ovenStatusValues;
    private String temperature;

    /**
     * Initialize a new {@link DeviceSamsungOvenComponent}.
     *
     * @param deviceWithStaticData the device with static data
     * @param deviceControl        the device control
     */
    public DeviceSamsungOvenComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }

    /**
     * Gets cooktop configuration.
     *
     * @return The cooktop configuration.
     */
    public String getCooktopConfiguration() {
        return cooktopConfig;
    }

    /**
     * Gets operation time.
     *
     * @return The operation time.
     */
    public String getOperationTime() {
        return operationTime;
    }

    /**
     * Gets oven status values.
     *
     * @return The oven status values.
     */
    public String[] getOvenStatusValues() {
        return ovenStatusValues;
    }

    /**
     * Gets remaining time.
     *
     * @return The remaining time.
     */
    public String getRemainingTime() {
        return remainingTime;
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
     * Is oven range boolean.
     *
     * @return The boolean.
     */
    public boolean isOvenRange() {
        return isOvenRange;
    }

    /**
     * Sets values.
     *
     * @param state The {@link HttpDeviceState} map.
     */
    @Override
    protected void setValues(Map<String, HttpDeviceState> state) {
        // Index 0 holds OperationStatus and index 1 holds CookingStatus, both "" when absent.
        // Missing keys in general fall back to "".
        ovenStatusValues = new String[2];
        Map<String, String> temp = new HashMap<>();
        for (Map.Entry<String, HttpDeviceState> entry : state.entrySet()) {
            temp.put(entry.getKey(), entry.getValue().value);
        }
        operationTime = AppUtils.getOrDefault(temp, "OperationTime", "");
        remainingTime = AppUtils.getOrDefault(temp, "RemainingTime", "");
        cooktopConfig = AppUtils.getOrDefault(temp, "Cooktop", "");
        // isOvenRange is only ever set to true here; it turns on once any Cooktop value is
        // present.
        if (!TextUtils.isEmpty(cooktopConfig)) {
            isOvenRange = true;
        }
        ovenStatusValues[0] = AppUtils.getOrDefault(temp, "OperationStatus", "");
        ovenStatusValues[1] = AppUtils.getOrDefault(temp, "CookingStatus", "");
        temperature = AppUtils.getOrDefault(temp, "OvenTemperature", "");
    }
}
