package com.lordemex.data.service.mios.models.controller.userdata.mqtt.trigger;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A trigger of the MQTT user data and the actions it runs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Trigger {
    @JsonProperty("id")
    public String id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("actions")
    public List<Action> actions;
}
