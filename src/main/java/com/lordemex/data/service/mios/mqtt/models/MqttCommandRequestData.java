/*
 * Payload of a device or scene command: service, action, device id, optional scene id and a typed
 * parameter list, written by Jackson under snake_case keys. The Builder gathers values, merges
 * parameters by name and settles the device id in build(). Each Parameter tags its value with a
 * type string that is recomputed whenever the value changes.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class MqttCommandRequestData {
    @JsonProperty("service")
    public String service;

    @JsonProperty("action")
    public String action;

    @JsonProperty("device_id")
    public long deviceId;

    /**
     * Boxed so that a command with no scene leaves it null.
     */
    @JsonProperty("scene_id")
    public Long sceneId;

    @JsonProperty("params")
    public ArrayList<Parameter> params = new ArrayList<>();

    public MqttCommandRequestData(long deviceId, Long sceneId, String service, String action, ArrayList<Parameter> params) {
        this.deviceId = deviceId;
        this.sceneId = sceneId;
        this.service = service;
        this.action = action;
        this.params = params;
    }

    public static class Builder {

        private String service;
        private String action;
        private long deviceId;
        /**
         * Kept as text until build, where it replaces the numeric id if it parses.
         */
        private String deviceIdString;
        private Long scene;
        private ArrayList<Parameter> params = new ArrayList<>();

        public Builder setDeviceId(long deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setScene(Long sceneId) {
            this.scene = sceneId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceIdString = deviceId;
            return this;
        }

        public Builder setService(String service) {
            this.service = service;
            return this;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setParams(ArrayList<Parameter> params) {
            this.params = params;
            return this;
        }

        /**
         * Updates an existing parameter with the same name instead of adding a duplicate; for
         * example setParam level 10 followed by setParam level on leaves one entry with value on
         * and type string.
         */
        public Builder setParam(String name, Object value) {
            for (Parameter p : this.params) {
                if (name.equals(p.name)) {
                    p.changeValue(value);
                    return this;
                }
            }
            this.params.add(new Parameter(name, value));
            return this;
        }

        public MqttCommandRequestData build() {
            // Example: setDeviceId(7) and then setDeviceId with the text 42 builds with 42; with
            // the text x the parse fails and 7 is kept, and with neither set the id is 0.
            long id = this.deviceId;
            if (this.deviceIdString != null) {
                try {
                    id = Long.parseLong(this.deviceIdString);
                } catch (NumberFormatException e) {
                    // keep the numeric device id
                }
            }
            return new MqttCommandRequestData(id, this.scene, this.service, this.action, this.params);
        }
    }


    public static class Parameter {

        public static final String TYPE_STRING = "string";
        public static final String TYPE_BOOLEAN = "bool";
        private static final String TYPE_INTEGER = "integer";

        @JsonProperty("name")
        public String name;

        @JsonProperty("value")
        public Object value;

        @JsonProperty("type")
        public String type;

        public Parameter(String name, Object value) {
            this.name = name;
            // Goes through changeValue so that the type tag matches the initial value.
            changeValue(value);
        }

        public void changeValue(Object value) {
            this.value = value;
            computeType();
        }

        /**
         * Starting from integer means null and unmatched values such as lists are tagged integer;
         * Boolean is tested before Number, and a Double is also tagged integer.
         */
        public void computeType() {
            this.type = TYPE_INTEGER;
            if (value instanceof Boolean) {
                this.type = TYPE_BOOLEAN;
            } else if (value instanceof Number) {
                this.type = TYPE_INTEGER;
            } else if (value instanceof String) {
                this.type = TYPE_STRING;
            }
        }
    }
}
