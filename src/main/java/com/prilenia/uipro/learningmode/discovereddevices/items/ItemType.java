/*
 * Kinds of entry an item in the discovered devices list can carry.
 */
package com.prilenia.uipro.learningmode.discovereddevices.items;

public enum ItemType {
    DESCRIPTION,
    DEVICE_SECTION,
    UNKNOWN_DEVICE_SECTION,
    BUTTON,
    LINE
}
