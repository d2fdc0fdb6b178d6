package com.prilenia.devices.components;

import com.prilenia.core.AppUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the refrigerator's filter, temperature targets and door states as raw strings. Each field
 * stays null when the appliance service is missing.
 */
public class DeviceSamsungRefrigeratorComponent extends DeviceSamsungApplianceComponent {
    private static final long serialVersionUID = 113;
    private String filterState;
    private String freezerDesiredTemperature;
    private String freezerDoorState;
    private String fridgeDesiredTemperature;
    private String fridgeDoorState;
    private String cvDoorState;
    private String singleDoorState;

    public DeviceSamsungRefrigeratorComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }

    public String getCvDoorState() {
        return cvDoorState;
    }

    public String getFilterState() {
        return filterState;
    }

    public String getFreezerDesiredTemperature() {
        return freezerDesiredTemperature;
    }

    public String getFreezerDoorState() {
        return freezerDoorState;
    }

    public String getFridgeDesiredTemperature() {
        return fridgeDesiredTemperature;
    }

    public String getFridgeDoorState() {
        return fridgeDoorState;
    }

    public String getSingleDoorState() {
        return singleDoorState;
    }

    /**
     * Every field is overwritten on each call, and a key missing from the map becomes "".
     */
    @Override
    protected void setValues(Map<String, HttpDeviceState> state) {
        Map<String, String> temp = new HashMap<>();
        for (Map.Entry<String, HttpDeviceState> entry : state.entrySet()) {
            temp.put(entry.getKey(), entry.getValue().value);
        }
        filterState = AppUtils.getOrDefault(temp, "FilterState", "");
        freezerDesiredTemperature = AppUtils.getOrDefault(temp, "FreezerDesiredTemperature", "");
        freezerDoorState = AppUtils.getOrDefault(temp, "FreezerDoorState", "");
        fridgeDesiredTemperature = AppUtils.getOrDefault(temp, "FridgeDesiredTemperature", "");
        fridgeDoorState = AppUtils.getOrDefault(temp, "FridgeDoorState", "");
        // The CVDoorState key is read as it stands, with the same "" fallback as the other doors.
        cvDoorState = AppUtils.getOrDefault(temp, "CVDoorState", "");
        singleDoorState = AppUtils.getOrDefault(temp, "SingleDoorState", "");
    }
}
