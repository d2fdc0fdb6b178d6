/*
 * Names the five module kinds: device, scene, edit modes, geofence and preset modes.
 */
package com.prilenia.base.enums;

public enum ModuleType {
    DEVICE, SCENE, EDIT_MODES, GEOFENCE, PRESET_MODES
}
