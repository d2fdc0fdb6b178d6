/*
 * Seven HVAC modes, OFF through FAN, carrying no string values.
 */
package com.prilenia.devicemodes;

public enum HvacMode {
    OFF,
    HEAT,
    COOL,
    AUTO,
    ECO,
    DRY,
    FAN
}
