/*
 * Outgoing MQTT request envelope that Jackson writes as req_id, type, module and data, with data
 * generic so any payload, such as MqttCommandRequestData, fits. The nested Builder starts from the
 * payload and fills defaults for the rest.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("WeakerAccess")
public class MqttCommandRequest<T> {

    @JsonProperty("req_id")
    public final long reqId;

    @JsonProperty("type")
    public final RequestType type;

    @JsonProperty("module")
    public final Module module;

    @JsonProperty("data")
    public final T data;

    public MqttCommandRequest(long reqId, RequestType type, Module module, T data) {
        this.reqId = reqId;
        this.type = type;
        this.module = module;
        this.data = data;
    }


    public static class Builder<T> {
        private long reqId;
        /**
         * Defaults make a plain device command: type EXEC and module DEVICES, written as devices,
         * while reqId stays 0 until setReqId is called.
         */
        private RequestType type = RequestType.EXEC;
        private Module module = Module.DEVICES;
        private T data;

        public Builder(T data) {
            this.data = data;
        }

        public Builder<T> setReqId(long reqId) {
            this.reqId = reqId;
            return this;
        }

        public Builder<T> setType(RequestType type) {
            this.type = type;
            return this;
        }

        public Builder<T> setModule(Module module) {
            this.module = module;
            return this;
        }

        public Builder<T> setData(T data) {
            this.data = data;
            return this;
        }

        public MqttCommandRequest<T> create() {
            return new MqttCommandRequest<>(
                    this.reqId, this.type, this.module, this.data
            );
        }
    }
}
