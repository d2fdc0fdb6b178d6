/*
 * Lists the door-lock modes with the one-letter code each serializes to; MODE_UNCHANGED has a null
 * code.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.housemode;

public enum DoorLockMode
{
    MODE_LOCK("L"),
    MODE_UNLOCK("U"),
    MODE_UNCHANGED(null);

    public final String serializeCode;

    DoorLockMode(String serializeCode) {
        this.serializeCode = serializeCode;
    }
}
