/*
 * Holds the single alarm-partition mode a device takes in a house mode, compared and hashed by
 * that mode alone.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

public class AlarmPartitionHouseModeSetting extends BaseHouseModeSetting
{
    public final AlarmPartitionMode mode;

    public AlarmPartitionHouseModeSetting(AlarmPartitionMode mode)
    {
        super();

        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AlarmPartitionHouseModeSetting)) return false;

        AlarmPartitionHouseModeSetting that = (AlarmPartitionHouseModeSetting) o;

        return mode == that.mode;
    }

    /**
     * Calls mode.hashCode() directly, so mode must be non-null; equal modes are the same enum
     * constant, so equals and hashCode agree.
     */
    @Override
    public int hashCode() {
        return mode.hashCode();
    }
}
