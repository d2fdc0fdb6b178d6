/*
 * Wraps a discovery response's Devices array in a final list that is never null.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Collections;
import java.util.List;

public class ControllersWifiArray {
    public final List<ControllerWifi> devices;

    @JsonCreator
    public ControllersWifiArray(@JsonProperty("Devices") List<ControllerWifi> devices) {
        // An absent or null Devices key yields an immutable empty list, so callers can iterate
        // without a null check but cannot add to it.
        this.devices = devices == null ? Collections.<ControllerWifi>emptyList() : devices;
    }

    @Override
    public String toString() {
        return "ControllersWifiArray{" +
                "devices=" + devices +
                '}';
    }
}
