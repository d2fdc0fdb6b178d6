/*
 * One schedule point read by Jackson: a minute offset and a temperature, both plain ints.
 */
package com.prilenia.model.devices;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Intervals {

    /**
     * A missing key leaves 0, which cannot be told apart from an explicit zero.
     */
    @JsonProperty("minuteOffset")
    private int minuteOffset;
    @JsonProperty("temperature")
    private int temperature;

    public int getMinuteOffset() {
        return minuteOffset;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setMinuteOffset(int minuteOffset) {
        this.minuteOffset = minuteOffset;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

}
