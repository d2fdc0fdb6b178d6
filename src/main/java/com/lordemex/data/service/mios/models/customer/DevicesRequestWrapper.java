/*
 * Wraps a list of customer devices under the JSON key "Devices". Jackson reads it through the
 * constructor and writes it from the field.
 */
package com.lordemex.data.service.mios.models.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of customer devices sent to, and read from, device/device/qrcode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DevicesRequestWrapper {
    @JsonProperty("Devices")
    public final List<CustomerDevice> customerDevices;

    public DevicesRequestWrapper(@JsonProperty("Devices") List<CustomerDevice> customerDevices) {
        // A missing or null "Devices" becomes an empty list. The field is never null, and writing
        // produces "Devices": [].
        this.customerDevices = customerDevices != null ? customerDevices : new ArrayList<>();
    }
}
