/*
 * Names the seven modes a set point can take, OFF through FAN, with no extra data attached.
 */
package com.prilenia.devices.enums;

public enum SetPoint {
    OFF,
    HEAT,
    COOL,
    AUTO,
    ECO,
    DRY,
    FAN
}
