/*
 * Schedule kinds, each with a fixed code from 1 to 5 and a second number read through
 * getFieldCount. DAILY and WEEKLY share the value 2, so the field count alone does not identify a
 * kind.
 */
package com.prilenia.scene.trigger;

public enum ScheduleType {

    INTERVAL(1, 1),
    DAILY(2, 2),
    WEEKLY(3, 2),
    MONTHLY(4, 3),
    ONCE(5, 4);

    private final int code;
    private final int fieldCount;

    ScheduleType(int code, int fieldCount) {
        this.code = code;
        this.fieldCount = fieldCount;
    }

    public int getCode() {
        return code;
    }

    public int getFieldCount() {
        return fieldCount;
    }
}
