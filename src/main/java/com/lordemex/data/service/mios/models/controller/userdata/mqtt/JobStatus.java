/*
 * Maps the integer job states 0 to 7 to enum constants for Jackson: fromValue is the creator used
 * when reading, and toValue gives the number that is written out.
 */
package com.lordemex.data.service.mios.models.controller.userdata.mqtt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.HashMap;
import java.util.Map;

public enum JobStatus {
    JOB_STATUS_CREATED,
    JOB_STATUS_RUNNING,
    JOB_STATUS_WAITING_CALLBACK,
    JOB_STATUS_WAITING_TO_START,
    JOB_STATUS_SUCCEED,
    JOB_STATUS_ABORTED,
    JOB_STATUS_TIMED_OUT,
    JOB_STATUS_ERROR;

    private static Map<Integer, JobStatus> namesMap = new HashMap<>(7);

    static {
        namesMap.put(0, JOB_STATUS_CREATED);
        namesMap.put(1, JOB_STATUS_RUNNING);
        namesMap.put(2, JOB_STATUS_WAITING_CALLBACK);
        namesMap.put(3, JOB_STATUS_WAITING_TO_START);
        namesMap.put(4, JOB_STATUS_SUCCEED);
        namesMap.put(5, JOB_STATUS_ABORTED);
        namesMap.put(6, JOB_STATUS_TIMED_OUT);
        namesMap.put(7, JOB_STATUS_ERROR);
    }

    @JsonCreator
    public static JobStatus fromValue(Integer state) {
        // Any integer outside 0 to 7, or null, returns null rather than a constant.
        return namesMap.get(state);
    }

    @JsonValue
    public Integer toValue() {
        // Searches the map linearly for this constant's key, so JOB_STATUS_SUCCEED yields 4; with
        // the current table every constant has a key, so the null fallback is not reached.
        for (Map.Entry<Integer, JobStatus> entry : namesMap.entrySet()) {
            if (entry.getValue() == this) {
                return entry.getKey();
            }
        }

        return null;
    }
}
