/*
 * Constants naming alarm panel states; none carries data of its own.
 */
package com.prilenia.backend.enums;

public enum AlarmPanelMode
{
    MODE_UNCHANGED,
    MODE_OFF,
    MODE_ALL_ON_DELAY,
    MODE_ALL_ON_INSTANT,
    MODE_PART_ON_DELAY,
    MODE_PART_ON_INSTANT,
    FORCE_ARM
}
