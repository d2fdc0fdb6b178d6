/*
 * Maps the digit characters '1' to '7' onto the days of the week, Monday first, and turns a string
 * of such digits into lowercase day names.
 */
package com.lordemex.data.models.devices.pincodes;

import java.util.ArrayList;
import java.util.List;

public enum WEEK_DAYS{
    MONDAY('1'),
    TUESDAY('2'),
    WEDNESDAY('3'),
    THURSDAY('4'),
    FRIDAY('5'),
    SATURDAY('6'),
    SUNDAY('7');

    private WEEK_DAYS(char dayValue) {
        this.valueDay = dayValue;
    }

    public char valueDay;

    @Override
    public String toString() {
        return super.name();
    }

    // Looks up the day whose valueDay matches the given character, falling back to MONDAY
    public static WEEK_DAYS setWeekDay(char dayValue) {
        for ( WEEK_DAYS item : WEEK_DAYS.values()) {
            if ( item.valueDay == dayValue ) {
                return item;
            }
        }
        return MONDAY;
    }

    /**
     * Each character is looked up on its own, so "135" gives [monday, wednesday, friday], an
     * unmatched character such as '0' adds "monday", an empty string gives an empty list and null
     * throws NullPointerException.
     */
    public static List<String> getListWeekDays(String weekDayString) {
        List<String> listWeekDays = new ArrayList<>();
        char [] weekDays = weekDayString.toCharArray();
        for(char weekDay : weekDays) {
            listWeekDays.add(setWeekDay(weekDay).name().toLowerCase());
        }
        return listWeekDays;
    }
}
