/*
 * Holds the HVAC mode and temperature text a device takes in a house mode, compared by both
 * values.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

public class HVACHouseModeSetting extends BaseHouseModeSetting
{
    public final HVACMode mode;
    public final String temperature;

    public HVACHouseModeSetting(HVACMode mode, String temperature)
    {
        super();

        this.mode = mode;
        this.temperature = temperature;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HVACHouseModeSetting)) return false;

        HVACHouseModeSetting that = (HVACHouseModeSetting) o;

        if (mode != that.mode) return false;
        // temperature is compared as text, so "20" and "20.0" differ; it must be non-null here and
        // in hashCode.
        return temperature.equals(that.temperature);
    }

    @Override
    public int hashCode() {
        int result = mode.hashCode();
        result = 31 * result + temperature.hashCode();
        return result;
    }
}
