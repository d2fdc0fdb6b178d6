/*
 * Lists the numeric status codes a controller reply can carry, with success codes below 400 and
 * error codes from 400 up, and lets Jackson turn the number into a constant and back.
 */
package com.lordemex.data.service.mios.http.controller.models;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum ResponseCode {
    // standard response codes
    RESP_OK(200),
    RESP_INIT_OK(201),
    RESP_EXIT_OK(202),
    RESP_JOB_CREATED(300),
    // error codes
    RESP_REQ_NOT_ACCEPTED(400),
    RESP_INVALID_ARGUMENTS(401),
    RESP_NOT_IMPLEMENTED(402),
    RESP_RESOURCE_BUSY(403),
    RESP_RESOURCE_NOT_FOUND(404),
    RESP_FAIL(405),
    RESP_REQ_NOT_RECOGNIZED(500),
    RESP_CLIENT_NOT_FOUND(501);


    /**
     * Keys repeat each constant's num; the two must be kept in step when a code is added, or
     * fromValue and toValue miss it.
     */
    private static Map<Integer, ResponseCode> namesMap;

    static {
        namesMap = new HashMap<>(12);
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

    ResponseCode(int num) {
        this.num = num;
    }

    @JsonCreator
    public static ResponseCode fromValue(int value) {
        // Only an exact match works: fromValue(404) gives RESP_RESOURCE_NOT_FOUND, while 406 gives
        // null.
        return namesMap.get(value);
    }

    public int getNum() {
        return num;
    }

    @JsonValue
    public Integer toValue() {
        // Scans for the map key instead of reading num; both hold the same number for every
        // current constant.
        for (Map.Entry<Integer, ResponseCode> entry : namesMap.entrySet()) {
            if (entry.getValue() == this)
                return entry.getKey();
        }
        return null;
    }
}
