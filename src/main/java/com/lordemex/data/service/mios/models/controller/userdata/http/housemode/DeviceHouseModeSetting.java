/*
 * Pairs a device with its setting for each house mode, keyed by ModeType, with value equality over
 * both parts.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDevice;

import java.util.Map;

public class DeviceHouseModeSetting<T extends BaseHouseModeSetting>
{
    public final HttpDevice device;
    public final Map<HouseMode.ModeType, T> modeSettings;

    public DeviceHouseModeSetting(HttpDevice device, Map<HouseMode.ModeType, T> modeSettings)
    {
        this.device = device;
        this.modeSettings = modeSettings;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test ignores T, so instances with different T can still be equal when
        // device and map match.
        if (!(o instanceof DeviceHouseModeSetting)) return false;

        DeviceHouseModeSetting<?> that = (DeviceHouseModeSetting<?>) o;

        if (!device.equals(that.device)) return false;
        // Map equality needs the same keys with equal values, whatever Map class each side uses;
        // device and modeSettings must be non-null here and in hashCode.
        return modeSettings.equals(that.modeSettings);
    }

    @Override public int hashCode() {
        int result = device.hashCode();
        result = 31 * result + modeSettings.hashCode();
        return result;
    }

    @Override public String toString() {
        return "DeviceHouseModeSetting{" +
                "device=" + device +
                ", modeSettings=" + modeSettings +
                '}';
    }
}
