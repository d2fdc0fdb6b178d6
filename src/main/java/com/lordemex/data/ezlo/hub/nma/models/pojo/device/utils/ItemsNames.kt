/*
 * Maps each kind of device item to the exact name string it carries, which callers read through
 * itemName. ItemsGetter compares these strings with Item.name, using == in most lookups and
 * contains for electric meters. Changing a value here therefore changes which items those lookups
 * find.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils

/**
 * itemName must match the item's name exactly, including case, because the getters use plain
 * string equality. That is why dimmer and dimmer_up stay distinct even though one is a prefix of
 * the other.
 */
enum class ItemsNames(val itemName: String) {
    BATTERY_ITEM_NAME("battery"),
    SWITCH_ITEM_NAME("switch"),
    SENSOR_ITEM_NAME("sensor_binary"),
    SECURITY_THREAT_ITEM_NAME("security_threat"),
    DW_SENSOR_ITEM_NAME("dw_state"),
    DIMMER_ITEM_NAME("dimmer"),
    DIMMER_UP_ITEM_NAME("dimmer_up"),
    DIMMER_DOWN_ITEM_NAME("dimmer_down"),
    DIMMER_STOP_ITEM_NAME("dimmer_stop"),
    SHUTTER_COMMAND_NAME("shutter_command"),
    RGB_COLOR_ITEM_NAME("rgbcolor"),
    DOOR_LOCK_ITEM_NAME("door_lock"),
    THERMOSTAT_MODE_ITEM_NAME("thermostat_mode"),
    THERMOSTAT_SET_POINT_ITEM_NAME("thermostat_setpoint"),
    THERMOSTAT_COOLING_SET_POINT_ITEM_NAME("thermostat_setpoint_cooling"),
    THERMOSTAT_HEATING_SET_POINT_ITEM_NAME("thermostat_setpoint_heating"),
    TEMPERATURE_ITEM_NAME("temp"),
    HUMIDITY_ITEM_NAME("humidity"),
    LIGHT_ITEM_NAME("lux"),
    UV_ITEM_NAME("ultraviolet"),
    MOTION_ITEM_NAME("motion"),
    FLOOD_SENSOR_ITEM_NAME("water_leak_alarm"),
    FLOOD_SENSOR_FREEZE_ITEM_NAME("freeze_alarm"),
    /**
     * getElectricMeterItems matches this value as a substring, which is how it picks up items
     * named by each electric_meter_ constant in the sensor group below without listing them.
     */
    ELECTRIC_METER_ITEMS_NAME("electric_meter"),
    SMOKE_ALARM("smoke_alarm"),
    CO_ALARM("co_alarm"),

    PIN_CODES("user_codes"),
    DAILY_RESTRICTION_PIN_CODE("daily_user_code_intervals"),
    WEEKLY_RESTRICTION_PIN_CODE("weekly_user_code_intervals"),
    ARRAY_WEEKLY_RESTRICTION_INTERVAL("array.weekly_interval"),
    ARRAY_DAILY_RESTRICTION_INTERVAL("array.daily_interval"),
    TYPE_DICTIONARY("dictionary"),
    BARRIER_STATE("barrier_state"),
    BARRIER("barrier"),
    PEST_CONTROL("pest_control"),

    ADD_PIN_CODE("userCode"),
    KEY_VALUE("value"),

    //item names for sensors

    ELECTRIC_METER_AMPER("electric_meter_amper"),
    ELECTRIC_METER_KVAH("electric_meter_kvah"),
    ELECTRIC_METER_KVAR("electric_meter_kvar"),
    ELECTRIC_METER_KVARH("electric_meter_kvarh"),
    ELECTRIC_METER_KWH("electric_meter_kwh"),
    ELECTRIC_METER_POWER_FACTOR("electric_meter_power_factor"),
    ELECTRIC_METER_PULSE("electric_meter_pulse"),
    ELECTRIC_METER_VOLT("electric_meter_volt"),
    ELECTRIC_METER_WATT("electric_meter_watt"),
    /**
     * This name neither contains electric_meter nor contains power, so getElectricMeterItems does
     * not return an item with it.
     */
    ELECTRIC_RESIST("electric_resist"),
    /**
     * This value is also searched as a substring, so any visible item whose name contains power,
     * not only one named exactly power, counts as an electric meter item.
     */
    ELECTRIC_METER_POWER("power"),

    //Camera items
    SD_CARD_STATUS("sd_card_status"),
    SD_CARD_CAPACITY("sd_card_capacity"),
    FORMAT_SD_CARD("format_sd_card"),
    TAKE_SNAPSHOT("take_snapshot"),
    MAKE_RECORDING("make_recording"),

    GLASS_BREAK_ITEM_NAME("glass_breakage_alarm"),

    //Audio Items
    EZLO_SIREN_SOUND_SELECT("sound_select"),
    EZLO_SIREN_SOUND_VOLUME("sound_volume"),
    EZLO_SIREN_SOUND_LIST("sound_list"),
    EZLO_SIREN_SOUND_INFO("sound_info"),
    EZLO_SIREN_SOUND_PLAYBACK("sound_playback"),
    AUDIO_STREAM("audio_stream"),
    AUDIO_STREAM_CONTROL("audio_stream_control"),

    //IR extender
    SCAN_INFRARED_CODE("learn_ir_code"),
    SCAN_RF_CODE("learn_rf_code"),
    RUN_INFRARED_CODE("send_ir_code"),
    DETECT_RADIO_FREQUENCY("sweep_rf");
}
