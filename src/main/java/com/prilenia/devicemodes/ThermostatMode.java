/*
 * Thermostat modes, each tied to the lowercase string that getThermostatMode matches
 * case-insensitively against the CurrentPointMode state.
 */
package com.prilenia.devicemodes;

public enum ThermostatMode {
    AWAY("away"),
    HORSE_GEL("hg"),
    PROGRAM("program"),
    MANUAL("manual"),
    MAX("max"),
    OFF("off"),
    CUSTOM_SCHEDULE("custom");

    private String value;

    ThermostatMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
