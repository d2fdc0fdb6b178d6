/*
 * Weekly program bean with seven day lists of Intervals, read by Jackson from keys "Monday"
 * through "Sunday". Its layout matches WiserCurrentMode field for field, so code that walks one
 * class can walk the other the same way.
 */
package com.prilenia.model.devices;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WiserProgramMode {

    /**
     * Any day key absent from the JSON leaves that list null rather than empty, so a null check is
     * needed before use.
     */
    @JsonProperty("Monday")
    private IntervalsList mondayList;
    @JsonProperty("Tuesday")
    private IntervalsList tuesdayList;
    @JsonProperty("Wednesday")
    private IntervalsList wednesdayList;
    @JsonProperty("Thursday")
    private IntervalsList thursdayList;
    @JsonProperty("Friday")
    private IntervalsList fridayList;
    @JsonProperty("Saturday")
    private IntervalsList saturdayList;
    @JsonProperty("Sunday")
    private IntervalsList sundayList;

    /**
     * Accessors follow alphabetical day order; each one only reads or writes the matching field.
     */
    public IntervalsList getFridayList() {
        return fridayList;
    }

    public IntervalsList getMondayList() {
        return mondayList;
    }

    public IntervalsList getSaturdayList() {
        return saturdayList;
    }

    public IntervalsList getSundayList() {
        return sundayList;
    }

    public IntervalsList getThursdayList() {
        return thursdayList;
    }

    public IntervalsList getTuesdayList() {
        return tuesdayList;
    }

    public IntervalsList getWednesdayList() {
        return wednesdayList;
    }

    public void setFridayList(IntervalsList fridayList) {
        this.fridayList = fridayList;
    }

    public void setMondayList(IntervalsList mondayList) {
        this.mondayList = mondayList;
    }

    public void setSaturdayList(IntervalsList saturdayList) {
        this.saturdayList = saturdayList;
    }

    public void setSundayList(IntervalsList sundayList) {
        this.sundayList = sundayList;
    }

    public void setThursdayList(IntervalsList thursdayList) {
        this.thursdayList = thursdayList;
    }

    public void setTuesdayList(IntervalsList tuesdayList) {
        this.tuesdayList = tuesdayList;
    }

    public void setWednesdayList(IntervalsList wednesdayList) {
        this.wednesdayList = wednesdayList;
    }

}
