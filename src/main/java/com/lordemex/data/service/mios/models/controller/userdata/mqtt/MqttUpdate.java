/*
 * Jackson model of an MQTT update message: a list of entries, each pairing a path string with a
 * JSON object that holds the update for that path.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;

/**
 * Helper model to map updates from MQTT
 */
public class MqttUpdate {
    public static class PathUpdate {
        @JsonProperty("path") public String path;
        @JsonProperty("update") public ObjectNode update;

        /**
         * The no-argument constructor lets Jackson create an entry before it sets the annotated
         * fields.
         */
        public PathUpdate() {}
        public PathUpdate(String path, ObjectNode update) {
            this.path = path;
            this.update = update;
        }
    }

    @JsonProperty("updates") public ArrayList<PathUpdate> updates;
}
