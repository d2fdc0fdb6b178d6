/*
 * Plain enum of five trigger sources with no codes, so only their names and ordinals identify
 * them.
 */
package com.prilenia.scene.trigger;

public enum TriggerSource {
    DEVICE,
    SCHEDULE,
    LOCATION,
    MANUAL,
    NONE
}
