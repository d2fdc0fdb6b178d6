package com.lordemex.data.service.mios.mqtt.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum ResponseCode {
    RESP_OK(200),
    RESP_INIT_OK(201),
    RESP_EXIT_OK(202),
    RESP_JOB_CREATED(300),      // response for resources that takes time (eg. remote updates)
    RESP_REQ_NOT_ACCEPTED(400), // This gets a response when a req_id is re-used
    RESP_INVALID_ARGUMENTS(401),
    RESP_NOT_IMPLEMENTED (402), // e.g. get something that is never needed
    RESP_RESOURCE_BUSY(403),    // e.g. device is playing something else or the desired audio/video zone
    RESP_RESOURCE_NOT_FOUND(404), // e.g. does not exist or e.g. not paired with requested zone
    RESP_FAIL(405),
    RESP_REQ_NOT_RECOGNIZED(500),// means request is totally wrong
    RESP_CLIENT_NOT_FOUND(501);

    /**
     * The map is keyed by the numeric code, and each key equals the num of its constant.
     */
    private static Map<Integer,ResponseCode> namesMap = new HashMap<>(12);

    static {
        namesMap.put(200, RESP_OK);
        namesMap.put(201, RESP_INIT_OK);
        namesMap.put(202, RESP_EXIT_OK);
        namesMap.put(300, RESP_JOB_CREATED);
        namesMap.put(400, RESP_REQ_NOT_ACCEPTED);
        namesMap.put(401, RESP_INVALID_ARGUMENTS);
        namesMap.put(402, RESP_NOT_IMPLEMENTED);
        namesMap.put(403, RESP_RESOURCE_BUSY);
        namesMap.put(404, RESP_RESOURCE_NOT_FOUND);
        namesMap.put(405, RESP_FAIL);
        namesMap.put(500, RESP_REQ_NOT_RECOGNIZED);
        namesMap.put(501, RESP_CLIENT_NOT_FOUND);
    }

    private int num;

    ResponseCode(int code) {
        num = code;
    }

    public int getNum() {
        return this.num;
    }

    @JsonCreator
    public static ResponseCode fromValue(int code) {
        // An unknown number returns null rather than throwing.
        return namesMap.get(code);
    }

    @JsonValue
    public Integer toValue() {
        // This returns the same value as getNum(), boxed, found by a linear search.
        for (Map.Entry<Integer, ResponseCode> entry : namesMap.entrySet()) {
            if (entry.getValue() == this)
                return entry.getKey();
        }

        return null;
    }
}
