/*
 * Pairs a device key with its QR code. Jackson reads and writes them under "PK_Device" and
 * "QRCode", and unknown JSON fields are ignored.
 */
package com.lordemex.data.service.mios.models.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A device registered to the customer by its QR code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerDevice {
    /**
     * Annotating both the fields and the constructor keeps the same key names for reading and
     * writing.
     */
    @JsonProperty("PK_Device")
    public final String pkDevice;
    @JsonProperty("QRCode")
    public final String qrCode;

    public CustomerDevice(@JsonProperty("PK_Device") String pkDevice, @JsonProperty("QRCode") String qrCode) {
        this.pkDevice = pkDevice;
        this.qrCode = qrCode;
    }
}
