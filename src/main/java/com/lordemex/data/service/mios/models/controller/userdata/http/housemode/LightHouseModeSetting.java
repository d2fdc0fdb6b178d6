/*
 * Holds the light mode and dim level a device takes in a house mode, compared, hashed and printed
 * by both.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

public class LightHouseModeSetting extends BaseHouseModeSetting
{
    public final LightMode mode;
    /**
     * Taken as given; no range is enforced on it.
     */
    public final int dimLevel;

    public LightHouseModeSetting(LightMode mode, int dimLevel)
    {
        super();

        this.mode = mode;
        this.dimLevel = dimLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LightHouseModeSetting)) return false;

        LightHouseModeSetting that = (LightHouseModeSetting) o;

        if (dimLevel != that.dimLevel) return false;
        return mode == that.mode;
    }

    @Override
    public int hashCode() {
        // mode must be non-null; the dim level is added as is, so MODE_ON at level 50 hashes to 31
        // * MODE_ON.hashCode() + 50.
        int result = mode.hashCode();
        result = 31 * result + dimLevel;
        return result;
    }

    @Override
    public String toString() {
        return "LightHouseModeSetting{" +
                "mode=" + mode +
                ", dimLevel=" + dimLevel +
                '}';
    }
}
