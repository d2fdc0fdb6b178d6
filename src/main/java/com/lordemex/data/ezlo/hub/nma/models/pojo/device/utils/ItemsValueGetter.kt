/*
 * Extension functions that read one capability's current reading from an EzloDevice and convert it
 * for display. Most follow one pattern: a device that is not working but has the item gives a
 * fixed fallback, a working device gives the item's converted value, and anything else gives null.
 * The sensor, audio and SD card getters only test that the item exists, and the thermostat getters
 * read the first entry of a list.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice
import com.lordemex.data.service.mios.ws.atom_device.Item

fun EzloDevice.getDimmerValue(): Int? {
    // An offline device that has a dimmer item gives -1, so -1 means offline while null means no
    // dimmer, or a missing or unconvertible value.
    return if (!isDeviceWorking && getDimmerItem().isNotNull()) {
        -1
    } else if (isDeviceWorking) {
        getDimmerItem()?.value?.convertToInteger()
    } else null
}

fun EzloDevice.getDoorLockValue(): Int? {
    return if (!isDeviceWorking && getDoorLockItem().isNotNull()) {
        -1
    } else if (isDeviceWorking) {
        getDoorLockItem()?.value?.convertToInteger()
    } else null
}

fun EzloDevice.getSwitchValue(): String? {
    // An offline switch is reported as the string "false", not null.
    return if (!isDeviceWorking && getSwitchItem().isNotNull()) {
        "false"
    } else if (isDeviceWorking) {
        getSwitchItem()?.value?.toString()
    } else null
}

fun EzloDevice.getLightValue(): Float? {
    // Both offline branches give null, so callers cannot tell an offline light sensor from one
    // without the item.
    return if (!isDeviceWorking && getLightItem().isNotNull()) {
        null
    } else if (isDeviceWorking) {
        getLightItem()?.value?.convertToFloat()
    } else null
}

fun EzloDevice.getUVValue(): Int? {
    return if (!isDeviceWorking && getUVItem().isNotNull()) {
        -1
    } else if (isDeviceWorking) {
        getUVItem()?.value?.convertToInteger()
    } else null
}

fun EzloDevice.getHumidityValue(): Float? {
    return if (!isDeviceWorking && getHumidityItem().isNotNull()) {
        null
    } else if (isDeviceWorking) {
        getHumidityItem()?.value?.convertToFloat()
    } else null
}

fun EzloDevice.getTempValue(): Float? {
    return when {
        !isDeviceWorking && getTempItem().isNotNull() -> {
            null
        }
        isDeviceWorking -> {
            getTempItem()?.value?.convertToFloat()
        }
        else -> null
    }
}

fun EzloDevice.getMotionTrippedValue(): Int? {
    return when {
        // Unlike the dimmer, an offline device gives -1 here even when it has no motion item.
        !isDeviceWorking -> {
            -1
        }
        isDeviceWorking -> {
            getMotionItem()?.value?.convertToInteger()
        }
        else -> null
    }
}

fun EzloDevice.getMotionValue(): Int? {
    return when {
        !isDeviceWorking -> {
            -1
        }
        isDeviceWorking -> {
            // The result comes from the device's armed field, not from an item value.
            armed.convertToInteger()
        }
        else -> null
    }
}

fun EzloDevice.getSensorValue(): String? {
    // The sensor item is only tested for presence; the returned string is the armed field.
    return if (getSensorItem().isNotNull()) {
        armed.toString()
    } else null
}

fun EzloDevice.getAudioStreamValue(): String? {
    return if (getAudioStreamItem().isNotNull()) {
        getAudioStreamItem()?.value?.toString()
    } else null
}

fun EzloDevice.getCardStatusValue(): String? {
    return if (getSdCardStatusItem().isNotNull()) {
        getSdCardStatusItem()?.value?.toString()
    } else null
}

fun EzloDevice.getCardCapacityValue(): Int? {
    return if (getSdCardCapacityItem().isNotNull()) {
        getSdCardCapacityItem()?.value?.convertToInteger()
    } else null
}

fun EzloDevice.getBatteryValue(): Int? {
    // An offline battery reads as 0, not -1.
    return if (!isDeviceWorking && getBatteryItem().isNotNull()) {
        0
    } else if (isDeviceWorking) {
        getBatteryItem()?.value?.convertToInteger()
    } else null
}

fun EzloDevice.getThermostatModeValue(): String? {
    val items = getThermostatModeItem()
    // Only the first item is used; a null or empty list gives null.
    return if (items.isNullOrEmpty()) {
        null
    } else if (items[0].isNotNull()) {
        items[0].value.toString()
    } else null
}

fun EzloDevice.getAvailableThermostatModes(): List<String>? {
    val items = getThermostatModeItem()
    return if (items.isNullOrEmpty()) {
        null
    } else if (items[0].isNotNull()) {
        items[0].enum
    } else null
}

fun EzloDevice.getThermostatCurrentSetPointValue(): Float {
    // With no working check, -1f stands for a missing item, value or conversion.
    return getThermostatSetPointItem()?.value?.convertToFloat() ?: -1f
}
