/*
 * Carries one device entry of a status JSON response as built by Jackson: its identifiers, its
 * states, its jobs and a tooltip. At construction DeviceUtils.getTooltipValue reduces the tooltip
 * object to a single String, and only that string is kept.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.status;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.controller.userdata.http.device.HttpDeviceState;
import com.lordemex.data.service.mios.models.utils.DeviceUtils;

import java.util.List;

public class StatusDevice {
    public final String id;
    public final int status;
    public final int pkKitDevice;
    public final List<HttpDeviceState> states;
    public final String tooltip;
    public final List<Job> jobs;

    public StatusDevice(@JsonProperty("id") String id,
            @JsonProperty("status") int status,
            @JsonProperty("PK_KitDevice") int pkKitDevice,
            @JsonProperty("states") List<HttpDeviceState> states,
            @JsonProperty("tooltip") Tooltip tooltip,
            @JsonProperty("Jobs") List<Job> jobs) {
        this.id = id;
        this.status = status;
        this.pkKitDevice = pkKitDevice;
        this.states = states;
        // The raw Tooltip is not stored, so callers only ever see the converted value.
        this.tooltip = DeviceUtils.getTooltipValue(tooltip);
        this.jobs = jobs;
    }
}
