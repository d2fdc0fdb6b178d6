/*
 * Generic envelope that Jackson fills from an MQTT response; each subclass fixes T, the type of
 * the data payload.
 */
package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class BaseResponse<T> {
    @JsonProperty("req_id")
    public long reqId;

    @JsonProperty("code")
    public ResponseCode code;

    @JsonProperty("type")
    public RequestType type;

    @JsonProperty("module")
    public String module;

    @JsonProperty("data")
    public T data;

}
