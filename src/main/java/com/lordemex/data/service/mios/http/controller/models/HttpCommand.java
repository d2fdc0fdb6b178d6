/*
 * Groups the message types used to talk to a controller over HTTP. Jackson reads replies into
 * Response, while HttpRequestBuilder collects values through chained setters and create turns them
 * into a Request, which adds a scene, request type, module and raw payload to Command.Request.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.lordemex.data.service.mios.models.controller.Command;

import java.util.HashMap;
import java.util.Map;

public class HttpCommand {

    /**
     * Jackson builds this through the empty constructor and sets fields by their JSON keys; code
     * and type go through the enums' fromValue, which gives null for values missing from their
     * maps.
     */
    public static class Response {
        @JsonProperty("req_id")
        public long reqId;
        @JsonProperty("code")
        public ResponseCode code;
        @JsonProperty("type")
        public RequestType type;
        @JsonProperty("data")
        public ObjectNode data;
        @JsonProperty("module")
        public String module;

        public Response() {
        }

        public Response(long reqId, ResponseCode code, RequestType type, ObjectNode data, String module) {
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

    /**
     * Immutable once built; deviceId, type, action and params go to Command.Request, while the
     * added fields stay here.
     */
    public static class Request extends Command.Request {
        public final Long sceneId;
        public final RequestType requestType;
        public final Module module;
        public final Object rawData;


        public Request(long deviceId, String type, String action, Map<String, Object> params,
                       Long sceneId, RequestType requestType, Module module, Object rawData) {
            super(deviceId, type, action, params);
            this.sceneId = sceneId;
            this.requestType = requestType;
            this.module = module;
            this.rawData = rawData;
        }
    }

    /**
     * Mutable and not reset by create, so one builder can yield several Requests that share its
     * params map.
     */
    public static class HttpRequestBuilder {
        private long deviceId;
        private String service;
        private String action;
        private Map<String, Object> params;
        private Long sceneId;
        private RequestType requestType;
        private Module module;
        private Object rawData;

        public HttpRequestBuilder() {
        }

        public Request create() {
            // The service value becomes the type argument of Request; unset fields pass as
            // defaults: deviceId 0 and the object fields null.
            return new Request(deviceId, service, action, params, sceneId, requestType, module, rawData);
        }

        public HttpRequestBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public HttpRequestBuilder setDeviceId(long deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public HttpRequestBuilder setModule(Module module) {
            this.module = module;
            return this;
        }

        public HttpRequestBuilder setParam(String param, Object value) {
            // Creates the map lazily on the first call; a repeated key overwrites the earlier
            // value.
            if (params == null)
                params = new HashMap<>();
            params.put(param, value);
            return this;
        }

        public HttpRequestBuilder setParams(Map<String, Object> params) {
            // Replaces any map built by setParam, and later setParam calls write into the map
            // passed here.
            this.params = params;
            return this;
        }

        public HttpRequestBuilder setRawData(Object rawData) {
            this.rawData = rawData;
            return this;
        }

        public HttpRequestBuilder setRequestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public HttpRequestBuilder setSceneId(long sceneId) {
            // The long is boxed here, so calling this even with 0 makes sceneId non-null, unlike
            // leaving it unset.
            this.sceneId = sceneId;
            return this;
        }

        public HttpRequestBuilder setService(String service) {
            this.service = service;
            return this;
        }

        public HttpRequestBuilder setDeviceId(String deviceId) {
            // For input such as "12a" the exception is printed and deviceId keeps its previous
            // value, 0 if never set.
            try {
                this.deviceId = Long.parseLong(deviceId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return this;
        }
    }
}
