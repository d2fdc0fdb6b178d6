/*
 * Wraps either a pairing device or a status device in one type; kind records which constructor
 * ran, so getId and the typed getters know how to cast the stored object.
 */
package com.lordemex.domain.qrcode;

import com.lordemex.data.service.mios.models.controller.userdata.http.lustatus.PairingDevice;
import com.lordemex.data.service.mios.models.controller.userdata.http.status.StatusDevice;

public class DeviceEntry {
    private final DeviceKind kind;
    private final Object device;

    public DeviceEntry(PairingDevice pairingDevice) {
        this.kind = DeviceKind.PAIRING_DEVICE;
        device = pairingDevice;
    }

    /**
     * Pairing ids go through String.valueOf, so both kinds give text ids that can be compared with
     * each other.
     */
    public String getId() {
        if (kind == DeviceKind.PAIRING_DEVICE) {
            return String.valueOf(((PairingDevice) device).deviceId);
        } else {
            return ((StatusDevice) device).id;
        }
    }

    public DeviceKind getKind() {
        return kind;
    }

    /**
     * Casts without checking kind, so calling the getter for the other kind throws
     * ClassCastException.
     */
    public PairingDevice getPairingDevice() {
        return (PairingDevice) device;
    }

    public StatusDevice getStatusDevice() {
        return (StatusDevice) device;
    }

    public DeviceEntry(StatusDevice statusDevice) {
        this.kind = DeviceKind.STATUS_DEVICE;
        device = statusDevice;
    }
}
