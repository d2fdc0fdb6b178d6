/*
 * Holds the door-lock mode a device takes in a house mode, with equality and hashing by that mode
 * only.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

public class DoorLockHouseModeSetting extends BaseHouseModeSetting
{
    public final DoorLockMode mode;

    public DoorLockHouseModeSetting(DoorLockMode mode)
    {
        super();

        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DoorLockHouseModeSetting)) return false;

        DoorLockHouseModeSetting that = (DoorLockHouseModeSetting) o;

        return mode == that.mode;
    }

    /**
     * mode must be non-null, since its hashCode is called directly.
     */
    @Override
    public int hashCode() {
        return mode.hashCode();
    }
}
