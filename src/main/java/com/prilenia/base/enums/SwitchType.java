/*
 * Names the four switch kinds: on/off, sensor, door and siren.
 */
package com.prilenia.base.enums;

public enum SwitchType {
    ON_OFF,
    SENSOR,
    DOOR,
    SIREN
}
