/*
 * Maps each thermostat mode constant to the lowercase string returned by getValue, for example
 * MANUAL to "manual" and HORSE_GEL to "hg".
 */
package com.prilenia.devices.enums;

public enum NetatmoThermostatEnum {
    AWAY("away"),
    HORSE_GEL("hg"),
    PROGRAM("program"),
    MANUAL("manual"),
    MAX("max"),
    OFF("off"),
    CUSTOM_SCHEDULE("custom");

    private String value;

    NetatmoThermostatEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
