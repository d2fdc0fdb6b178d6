/*
 * Groups the types for sending a device command over MQTT and reading its reply.
 * MqttRequestBuilder collects device, service, action, parameters, scene, request type, module and
 * raw data step by step, and create() turns them into a Request that extends the shared controller
 * Command.Request. Response is the reply form, built by Jackson through its annotated constructor,
 * with the data left as an untyped JSON tree.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lordemex.data.service.mios.models.controller.Command;

import java.util.HashMap;
import java.util.Map;

public class MqttCommand {

    public static class Request extends Command.Request {
        /**
         * Boxed so that a command without a scene keeps null here; the builder leaves it null
         * unless setSceneId is called.
         */
        public final Long sceneId;
        public final RequestType requestType;
        public final Module module;
        public final Object rawData;

        public Request(long deviceId,
                       String service,
                       String action,
                       Map<String, Object> params,
                       Long sceneId,
                       RequestType requestType,
                       Module module,
                       Object rawData) {
            // Device id, service, action and params go to the superclass; only the MQTT-specific
            // fields are stored in this class.
            super(deviceId, service, action, params);
            this.sceneId = sceneId;
            this.requestType = requestType;
            this.module = module;
            this.rawData = rawData;
        }

    }

    public static class MqttRequestBuilder {
        /**
         * Zero until a setter runs; a failed string parse leaves whatever value it held before.
         */
        private long deviceId;
        private String service;
        private String action;
        private Map<String, Object> params;
        private Long sceneId;
        private RequestType requestType;
        private Module module;
        private Object rawData;

        public MqttRequestBuilder setDeviceId(long deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Parses decimal text, so 42 as a string sets 42; text such as abc prints the stack trace
         * and keeps the earlier id instead of throwing.
         */
        public MqttRequestBuilder setDeviceId(String deviceId) {
            try {
                this.deviceId = Long.parseLong(deviceId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return this;
        }


        public MqttRequestBuilder setService(String service) {
            this.service = service;
            return this;
        }

        public MqttRequestBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public MqttRequestBuilder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        /**
         * Creates the map on first use, so it works with or without an earlier setParams; a
         * repeated name overwrites the earlier value.
         */
        public MqttRequestBuilder setParam(String name, Object value) {
            if (this.params == null) this.params = new HashMap<>();
            this.params.put(name, value);
            return this;
        }

        public MqttRequestBuilder setSceneId(long sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        public MqttRequestBuilder setRequestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public MqttRequestBuilder setModule(Module module) {
            this.module = module;
            return this;
        }

        public MqttRequestBuilder setRawData(Object rawData) {
            this.rawData = rawData;
            return this;
        }

        /**
         * Unset fields stay null, except deviceId which stays 0; no check is made that service or
         * action were given.
         */
        public Request create() {

            return new Request(
                    this.deviceId,
                    this.service,
                    this.action,
                    this.params,
                    this.sceneId,
                    this.requestType,
                    this.module,
                    this.rawData
            );

        }
    }


    public static class Response {

        @JsonProperty("req_id")
        public long reqId;

        @JsonProperty("code")
        public ResponseCode code;

        @JsonProperty("type")
        public RequestType type;

        /**
         * Kept as a raw JSON object so callers can read whatever fields the module returned.
         */
        @JsonProperty("data")
        public ObjectNode data;

        @JsonProperty("module")
        public String module;

        /**
         * Jackson passes each property by name; a missing req_id gives 0, and code and type are
         * resolved through the fromValue methods of their enums.
         */
        @JsonCreator
        public Response(@JsonProperty("req_id") long reqId,
                        @JsonProperty("code") ResponseCode code,
                        @JsonProperty("type") RequestType type,
                        @JsonProperty("data") ObjectNode data,
                        @JsonProperty("module") String module) {
            this.reqId = reqId;
            this.code = code;
            this.type = type;
            this.data = data;
            this.module = module;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "reqId=" + reqId +
                    ", code=" + code +
                    ", type=" + type +
                    ", data=" + data +
                    ", module='" + module + '\'' +
                    '}';
        }
    }
}
