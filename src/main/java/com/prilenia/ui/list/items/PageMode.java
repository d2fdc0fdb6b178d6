/*
 * Six page modes: DEVICE, SCENE, EDIT_MODES, GEOFENCE, PRESET_MODES and EMPTY_DEVICE.
 */
package com.prilenia.ui.list.items;

public enum PageMode {
    DEVICE, SCENE, EDIT_MODES, GEOFENCE, PRESET_MODES, EMPTY_DEVICE
}
