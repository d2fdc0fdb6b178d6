/*
 * Weekly schedule bean that Jackson fills from a JSON object keyed by capitalized English day
 * names, each mapped to a list of Intervals. It has the same seven fields and keys as
 * WiserProgramMode, so the same JSON shape deserializes into either class.
 */
package com.prilenia.model.devices;

import com.fasterxml.jackson.annotation.JsonProperty;

public class WiserCurrentMode {

    /**
     * A day whose key is missing from the JSON leaves its list null, so callers of the matching
     * getter must check for null before iterating.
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
     * Getters and setters are ordered alphabetically by day, not in week order; each one only
     * reads or writes its own field.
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
