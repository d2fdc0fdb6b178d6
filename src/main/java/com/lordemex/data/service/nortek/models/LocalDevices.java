/*
 * Jackson-bound holder for a JSON object whose "Devices" key maps to a list of LocalDevice and
 * whose "Scenes" key maps to an untyped list; either field stays null when its key is absent.
 */
package com.lordemex.data.service.nortek.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class LocalDevices {

    @JsonProperty("Devices")
    private List<LocalDevice> devices = null;
    @JsonProperty("Scenes")
    private List<Object> scenes = null;

    @JsonProperty("Devices")
    public List<LocalDevice> getDevices() {
        return devices;
    }

    @JsonProperty("Devices")
    public void setDevices(List<LocalDevice> devices) {
        this.devices = devices;
    }

    @JsonProperty("Scenes")
    public List<Object> getScenes() {
        return scenes;
    }

    @JsonProperty("Scenes")
    public void setScenes(List<Object> scenes) {
        this.scenes = scenes;
    }
}
