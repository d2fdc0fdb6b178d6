package com.prilenia.devices.components;

import com.prilenia.core.AppUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.HashMap;
import java.util.Map;

/**
 * One component serves both washer and dryer. The progress field is read from the key that matches
 * the device type.
 */
public class DeviceSamsungDryWasherComponent extends DeviceSamsungSmartControlComponent {
    private static final long serialVersionUID = 114;
    private String washerDryProgressStatus;
    private String remainingTime;

    public DeviceSamsungDryWasherComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getWasherProgressStatus() {
        return washerDryProgressStatus;
    }

    @Override
    protected void setValues(Map<String, HttpDeviceState> state) {
        super.setValues(state);
        Map<String, String> temp = new HashMap<>();
        for (Map.Entry<String, HttpDeviceState> entry : state.entrySet()) {
            temp.put(entry.getKey(), entry.getValue().value);
        }
        // Only the washer type reads WasherProgressStatus; every other type, dryer or not, reads
        // DryerProgressStatus.
        if (deviceWithStaticData.getDevice().deviceType.equalsIgnoreCase("urn:schemas-micasaverde-com:device:SamsungAppliances_WAS:1")) {
            washerDryProgressStatus = AppUtils.getOrDefault(temp, "WasherProgressStatus", "");
        } else {
            washerDryProgressStatus = AppUtils.getOrDefault(temp, "DryerProgressStatus", "");
        }
        remainingTime = AppUtils.getOrDefault(temp, "RemainingTime", "");
    }
}
