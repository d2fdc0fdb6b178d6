package com.prilenia.devices.components;

import com.prilenia.core.AppUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.HashMap;
import java.util.Map;

/**
 * Exposes the cleaner's control, cleaning, turbo and lock values as raw strings, "" when absent.
 */
public class DeviceSamsungCleanerComponent extends DeviceSamsungSmartControlComponent {
    private static final long serialVersionUID = 111;
    private String controlMode;
    private String cleaningMode;
    private String turboMode;
    private String lockStatus;

    public DeviceSamsungCleanerComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }

    public String getCleaningMode() {
        return cleaningMode;
    }

    public String getControlMode() {
        return controlMode;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public String getTurboMode() {
        return turboMode;
    }

    @Override
    protected void setValues(Map<String, HttpDeviceState> state) {
        // Lets the superclass read its shared values first, then reads the cleaner-specific keys
        // from the same state map.
        super.setValues(state);
        Map<String, String> temp = new HashMap<>();
        for (Map.Entry<String, HttpDeviceState> entry : state.entrySet()) {
            temp.put(entry.getKey(), entry.getValue().value);
        }
        controlMode = AppUtils.getOrDefault(temp, "ControlMode", "");
        cleaningMode =  AppUtils.getOrDefault(temp, "CleaningMode", "");
        turboMode =  AppUtils.getOrDefault(temp, "TurboMode", "");
        lockStatus =  AppUtils.getOrDefault(temp, "LockStatus", "");
    }
}
