/*
 * Reads a Samsung appliance's smart-control status and an optional disabled-state message from the
 * device's state values each time setValues runs. The status and message are cached in fields, and
 * getDisabledMessage exposes the message only while the status is off, so callers need no status
 * check of their own.
 */
package com.prilenia.devices.components;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.prilenia.core.AppUtils;
import com.prilenia.model.scenes.Text;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DeviceSamsungSmartControlComponent extends DeviceSamsungApplianceComponent {

    /**
     * Parses the JSON text stored under SmartControlDisabledMessage into a Text using a fresh
     * ObjectMapper. Any IOException from parsing is printed and turned into null, so a missing or
     * malformed message simply leaves no message.
     */
    private static Text loadDisabledMessage(Map<String, String> values) {
        String disabledMessageStr = AppUtils.getOrDefault(values,"SmartControlDisabledMessage","");
        ObjectMapper objectMapper = new ObjectMapper();
        try {
            return objectMapper.readValue(disabledMessageStr, Text.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Text disabledMessage;

    private String smartControl;

    public DeviceSamsungSmartControlComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }

    public Text getDisabledMessage() {
        // The status comparison ignores case, so "OFF" and "off" both match. Any other status
        // gives null, including the empty default used when SmartControlStatus is absent.
        if ("off".equalsIgnoreCase(smartControl)) {
            return disabledMessage;
        }
        return null;
    }

    public String getSmartControl() {
        return smartControl;
    }


    @Override
    protected void setValues(Map<String, HttpDeviceState> deviceValues) {
        // Each HttpDeviceState is reduced to its value string so the lookups below can work on a
        // plain name-to-text map.
        Map<String,String> values = new HashMap<>();
        for (Map.Entry<String, HttpDeviceState> valuesEntry : deviceValues.entrySet()) {
            values.put(valuesEntry.getKey(),valuesEntry.getValue().value);
        }
        smartControl = AppUtils.getOrDefault(values, "SmartControlStatus","");
        disabledMessage = loadDisabledMessage(values);
    }
}
