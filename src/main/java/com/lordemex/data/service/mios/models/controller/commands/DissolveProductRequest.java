/*
 * Holds a single device id, which Jackson serializes as device_id, to identify the device the
 * request targets; toString prints it as text.
 */
package com.lordemex.data.service.mios.models.controller.commands;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DissolveProductRequest {

	@JsonProperty("device_id")
    public final int deviceId;

    public DissolveProductRequest(int deviceId) {
        this.deviceId = deviceId;
    }

    public String toString() {
        return "DissolveProductRequest{" +
                "deviceId=" + deviceId +
                '}';
    }
}
