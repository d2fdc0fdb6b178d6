/*
 * Tells which of the two device types a device entry holds.
 */
package com.lordemex.domain.qrcode;

public enum DeviceKind {
    PAIRING_DEVICE, STATUS_DEVICE,
}
