/*
 * Lists the alarm-partition modes, each with the one-letter code it serializes to.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

public enum AlarmPartitionMode
{
    MODE_OFF ("A"),
    MODE_ALL_ON_DELAY ("B"),
    MODE_ALL_ON_INSTANT ("C"),
    MODE_PART_ON_DELAY ("D"),
    MODE_PART_ON_INSTANT ("E"),
    FORCE_ARM ("H"),
    /**
     * Has no code, so callers must handle a null serializeCode.
     */
    MODE_UNCHANGED(null);

    public final String serializeCode;

    AlarmPartitionMode(String serializeCode)
    {
        this.serializeCode = serializeCode;
    }
}
