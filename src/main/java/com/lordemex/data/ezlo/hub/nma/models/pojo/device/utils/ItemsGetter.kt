/*
 * Finds a device's items by the name strings in ItemsNames, with one extension function per kind
 * of item. Most lookups first go through getVisibleItems, which drops items whose show flag is
 * false. They then take either the first exact name match or, for the List-returning functions,
 * every match. Three lookups search the full items list, so they can return hidden items. Nothing
 * is cached, and each call filters items again.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.EzloDevice
import com.lordemex.data.service.mios.ws.atom_device.Item

/**
 * Like the single-item getters below, find returns the first visible item whose name equals the
 * key, or null when there is none; when names are duplicated, the later items are ignored.
 */
fun EzloDevice.getAudioStreamControlItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.AUDIO_STREAM_CONTROL.itemName
}

fun EzloDevice.getAudioStreamItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.AUDIO_STREAM.itemName
}

fun EzloDevice.getBarrierState(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.BARRIER_STATE.itemName
}

fun EzloDevice.getBatteryItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.BATTERY_ITEM_NAME.itemName
}

fun EzloDevice.getDimmerDownItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.DIMMER_DOWN_ITEM_NAME.itemName
}

fun EzloDevice.getDimmerItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.DIMMER_ITEM_NAME.itemName
}

fun EzloDevice.getDimmerStopItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.DIMMER_STOP_ITEM_NAME.itemName
}

fun EzloDevice.getDimmerUpItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.DIMMER_UP_ITEM_NAME.itemName
}

fun EzloDevice.getDoorLockItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.DOOR_LOCK_ITEM_NAME.itemName
}

/**
 * This lookup matches by substring rather than equality. A name such as electric_meter_watt
 * contains electric_meter and is kept, and any name containing power, such as
 * electric_meter_power_factor, is kept too. A name like electric_resist contains neither and is
 * left out. The result is an empty list when nothing matches.
 */
fun EzloDevice.getElectricMeterItems(): List<Item> = this.getVisibleItems().filter {
    it.name.contains(ItemsNames.ELECTRIC_METER_ITEMS_NAME.itemName) ||
            it.name.contains(ItemsNames.ELECTRIC_METER_POWER.itemName)
}

fun EzloDevice.getHumidityItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.HUMIDITY_ITEM_NAME.itemName
}

fun EzloDevice.getLightItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.LIGHT_ITEM_NAME.itemName
}

fun EzloDevice.getMakeRecordingItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.MAKE_RECORDING.itemName
}

fun EzloDevice.getMotionItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.MOTION_ITEM_NAME.itemName
}

fun EzloDevice.getRGBColourItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.RGB_COLOR_ITEM_NAME.itemName
}

fun EzloDevice.getSdCardCapacityItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.SD_CARD_CAPACITY.itemName
}

fun EzloDevice.getSdCardFormatItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.FORMAT_SD_CARD.itemName
}

fun EzloDevice.getSdCardStatusItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.SD_CARD_STATUS.itemName
}

fun EzloDevice.getSensorItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.SENSOR_ITEM_NAME.itemName
}

/**
 * Searches items directly instead of getVisibleItems, so an item whose show flag is false is still
 * returned.
 */
fun EzloDevice.getShutterCommandItem(): Item? = items.find { it.name == ItemsNames.SHUTTER_COMMAND_NAME.itemName }

fun EzloDevice.getSoundSelectItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.EZLO_SIREN_SOUND_SELECT.itemName
}

fun EzloDevice.getSoundVolumeItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.EZLO_SIREN_SOUND_VOLUME.itemName
}

fun EzloDevice.getSwitchItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.SWITCH_ITEM_NAME.itemName
}

fun EzloDevice.getTakeSnapshotItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.TAKE_SNAPSHOT.itemName
}

fun EzloDevice.getTempItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.TEMPERATURE_ITEM_NAME.itemName
}

/**
 * Like getShutterCommandItem, both set point lookups here skip the visibility filter and can
 * return hidden items.
 */
fun EzloDevice.getThermostatCoolingSetPointItem(): Item? =
    items.find { it.name == ItemsNames.THERMOSTAT_COOLING_SET_POINT_ITEM_NAME.itemName }

fun EzloDevice.getThermostatHeatingSetPointItem(): Item? =
    items.find { it.name == ItemsNames.THERMOSTAT_HEATING_SET_POINT_ITEM_NAME.itemName }

/**
 * Returns every visible item with this exact name rather than only the first, and an empty list
 * instead of null when there is none.
 */
fun EzloDevice.getThermostatModeItem(): List<Item> = getVisibleItems().filter {
    it.name == ItemsNames.THERMOSTAT_MODE_ITEM_NAME.itemName
}

fun EzloDevice.getThermostatSetPointItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.THERMOSTAT_SET_POINT_ITEM_NAME.itemName
}

/**
 * Uses the same key as getThermostatSetPointItem, but keeps all matches where that function keeps
 * only the first.
 */
fun EzloDevice.getThermostatSetPointItems(): List<Item> = getVisibleItems().filter {
    it.name == ItemsNames.THERMOSTAT_SET_POINT_ITEM_NAME.itemName
}

fun EzloDevice.getUVItem(): Item? = this.getVisibleItems().find {
    it.name == ItemsNames.UV_ITEM_NAME.itemName
}

/**
 * A null show flag counts as visible, so only items explicitly marked false are dropped; a new
 * list is built on every call.
 */
fun EzloDevice.getVisibleItems(): List<Item> = this.items.filter { it.show ?: true }
