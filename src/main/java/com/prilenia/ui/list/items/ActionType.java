/*
 * Five action kind constants: ON_OFF, SENSOR, DOOR, SIREN and EZLO_SIREN.
 */
package com.prilenia.ui.list.items;

public enum ActionType {
    ON_OFF,
    SENSOR,
    DOOR,
    SIREN,
    EZLO_SIREN;
}
