/*
 * Wraps the list of devices found under the JSON key Devices, built by Jackson through the
 * annotated constructor.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

/**
 * Model class for array of {@link ControllerWifi}
 */
public class ControllersWifiArray {

    public final List<ControllerWifi> devices;

    @JsonCreator
    public ControllersWifiArray(@JsonProperty("Devices") List<ControllerWifi> devices) {
        // A missing or null Devices key becomes an immutable empty list, so callers can iterate
        // devices without a null check but cannot add to it.
        this.devices = devices != null ? devices : Collections.emptyList();
    }

    @Override
    public String toString() {
        return "ControllersWifiArray{" +
                "devices=" + devices +
                '}';
    }
}
