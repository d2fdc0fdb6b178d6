/*
 * Schedule item that adds an offset, an interval and a label to the int of IntegerItemInfo. The
 * value and current-value accessors all read and write that same int, so setValue(5) makes both
 * getCurrentValue and getCount return 5.
 */
package com.prilenia.scene.model;

public class ScheduleItemInfo extends IntegerItemInfo {
    private int offset;
    private int interval;
    private String label;

    public int getInterval() {
        return interval;
    }

    public int getOffset() {
        return offset;
    }

    public String getLabel() {
        return label;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    // The slider's current value is the counted int of the item.
    public void setValue(int value) {
        setCount(value);
    }

    public int getCurrentValue() {
        return getCount();
    }

    public void setCurrentValue(int value) {
        setCount(value);
    }
}
