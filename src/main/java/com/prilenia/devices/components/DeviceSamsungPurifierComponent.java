package com.prilenia.devices.components;

import com.prilenia.core.AppUtils;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.tab.DeviceControl;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the purifier's dust, fine dust and odor readings and their level colors as raw strings,
 * with "" for each missing key.
 */
public class DeviceSamsungPurifierComponent extends DeviceSamsungApplianceComponent {
    private static final long serialVersionUID = 112;
    private String dustValue;
    private String dustLevelColor;
    private String fineDustLevel;
    private String fineDustLevelColor;
    private String fineDustValue;
    private String odorLevel;
    private String odorLevelColor;
    private String dustLevel;

    public DeviceSamsungPurifierComponent(DeviceWithStaticData deviceWithStaticData, DeviceControl deviceControl) {
        super(deviceWithStaticData, deviceControl);
    }

    public String getDustLevel() {
        return dustLevel;
    }

    public String getDustLevelColor() {
        return dustLevelColor;
    }

    public String getDustValue() {
        return dustValue;
    }

    public String getFineDustLevel() {
        return fineDustLevel;
    }

    public String getFineDustLevelColor() {
        return fineDustLevelColor;
    }

    public String getFineDustValue() {
        return fineDustValue;
    }

    public String getOdorLevel() {
        return odorLevel;
    }

    public String getOdorLevelColor() {
        return odorLevelColor;
    }

    /**
     * Does not call super.setValues because the superclass method is abstract.
     */
    @Override
    protected void setValues(Map<String, HttpDeviceState> state) {
        // Flattens each state to its value so that getOrDefault can fall back to "" for absent
        // variables. A null value under a present key may pass through as null.
        Map<String, String> temp = new HashMap<>();
        for (Map.Entry<String, HttpDeviceState> entry : state.entrySet()) {
            temp.put(entry.getKey(), entry.getValue().value);
        }
        dustValue = AppUtils.getOrDefault(temp, "DustValue", "");
        dustLevel = AppUtils.getOrDefault(temp, "DustLevel", "");
        fineDustValue = AppUtils.getOrDefault(temp, "FineDustValue", "");
        fineDustLevel = AppUtils.getOrDefault(temp, "FineDustLevel", "");
        odorLevel = AppUtils.getOrDefault(temp, "OdorLevel", "");
        dustLevelColor = AppUtils.getOrDefault(temp, "DustLevelColor", "");
        fineDustLevelColor = AppUtils.getOrDefault(temp, "FineDustLevelColor", "");
        odorLevelColor = AppUtils.getOrDefault(temp, "OdorLevelColor", "");
    }
}
