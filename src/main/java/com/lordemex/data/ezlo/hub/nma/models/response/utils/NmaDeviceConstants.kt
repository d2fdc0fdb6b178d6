/*
 * Holds fixed lookup tables that translate hub device strings into other values. They turn lock
 * command flags into lock states and category and subcategory names into integer ids, and they key
 * a map by known device type names.
 */
package com.lordemex.data.ezlo.hub.nma.models.response.utils

object NmaDeviceConstants {
    const val DOOR_LOCK_UNSECURED = "unsecured"
    const val DOOR_LOCK_SECURED = "secured"

    const val SERVICE_SERVICE_DIMMING = "urn:upnp-org:serviceId:Dimming1"
    const val DOOR_LOCK_SERVICE_ID = "urn:micasaverde-com:serviceId:DoorLock1"
    const val ID_TEMPERATURE_WARM = "W"
    const val ID_TEMPERATURE_COLD = "D"

    /**
     * Keys are the strings "true" and "false", so a boolean must be turned into text first; for
     * example "true" gives "secured", and any other key returns null from get.
     */
    val DOOR_LOCK_COMMANDS = hashMapOf(
        "true" to DOOR_LOCK_SECURED,
        "false" to DOOR_LOCK_UNSECURED
    )

    /**
     * Ids run from 1 to 33 in order, then jump to 50 for the last entry; a name not listed returns
     * null, so callers need a fallback.
     */
    val CATEGORY_MAP = hashMapOf(
        "interface" to 1,
        "dimmable_light" to 2,
        "switch" to 3,
        "security_sensor" to 4,
        "hvac" to 5,
        "camera" to 6,
        "door_lock" to 7,
        "window_cov" to 8,
        "remote_control" to 9,
        "ir_tx" to 10,
        "generic_io" to 11,
        "generic_sensor" to 12,
        "serial_port" to 13,
        "scene_controller" to 14,
        "av" to 15,
        "humidity" to 16,
        "temperature" to 17,
        "light_sensor" to 18,
        "zwave_int" to 19,
        "insteon_int" to 20,
        "power_meter" to 21,
        "alarm_panel" to 22,
        "alarm_partition" to 23,
        "siren" to 24,
        "weather" to 25,
        "philips_controller" to 26,
        "appliance" to 27,
        "uv_sensor" to 28,
        "mouse_trap" to 29,
        "doorbell" to 30,
        "keypad" to 31,
        "garage_door" to 32,
        "state_sensor" to 33,
        "voi_control" to 50
    )

    /**
     * Numbering restarts for each group of names, so one id is shared across groups; for example
     * "dimmable_bulb", "interior_plugin", "door" and "hvac" all give 1. An id only identifies a
     * subcategory together with its category.
     */
    val SUBCATEGORY_MAP = hashMapOf(
        "dimmable_bulb" to 1,
        "dimmable_plugged" to 2,
        "dimmable_in_wall" to 3,
        "dimmable_colored" to 4,

        "interior_plugin" to 1,
        "exterior_plugin" to 2,
        "in_wall" to 3,

        "valve" to 7,
        "relay" to 8,

        "door" to 1,
        "leak" to 2,
        "motion" to 3,
        "smoke" to 4,
        "co" to 5,
        "glass" to 6,

        "hvac" to 1,
        "heater" to 2,
        "custom_hvac" to 3,

        "indoor_cam" to 1,
        "outdoor_cam" to 2,
        "doorbell_cam" to 3,

        "window_cov" to 1,

        "zrtsi" to 2,
        "irt" to 1,
        "usbuirt" to 2,
        "generic_io" to 1,
        "repeater" to 2,
        "power" to 1,

        "ui_flag_alexa_account" to 1,
        "ui_flag_google_account" to 2,
        "" to 0
    )

    /**
     * Every key maps to the same value, so only the set of keys carries information: whether a
     * device type name is listed.
     */
    val DEVICE_TYPE_MAP = hashMapOf(
        "sensor.motion" to "",
        "sensor.multisensor" to "",
        "light.bulb" to "",
        "light.strip" to "",
        "light.controller" to "",
        "thermostat" to "",
        "switch.outlet" to "",
        "switch.inwall" to "",
        "dimmer.outlet" to "",
        "dimmer.inwall" to "",
        "multi.outlet" to "",
        "doorlock" to "",
        "siren" to "",
        "doorbell" to "",
        "repeater" to "",
        "shutter.valve" to "",
        "shutter.garage" to "",
        "shutter.roller" to "",
        "controller.remote" to "",
        "controller.portable" to "",
        "mousetrip" to "",
        "transmitter.ir" to "",
        "meter.power" to "",
        "meter.flow" to "",
        "camera" to ""
    )
}
