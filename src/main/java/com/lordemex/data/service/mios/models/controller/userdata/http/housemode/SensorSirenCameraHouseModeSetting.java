/*
 * Holds the single armed flag a device takes in a house mode, with equality and hashing by that
 * flag alone.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

public class SensorSirenCameraHouseModeSetting extends BaseHouseModeSetting
{
    public final boolean isArmed;

    public SensorSirenCameraHouseModeSetting(boolean isArmed)
    {
        super();

        this.isArmed = isArmed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SensorSirenCameraHouseModeSetting)) return false;

        SensorSirenCameraHouseModeSetting that = (SensorSirenCameraHouseModeSetting) o;

        return isArmed == that.isArmed;
    }

    @Override
    public int hashCode() {
        // Gives 1 when armed and 0 otherwise, so equal objects always hash alike.
        return (isArmed ? 1 : 0);
    }
}
