/*
 * Names the measurement units and display formats a device value can carry, each paired with the
 * lowercase string held in scaleName. Entries cover temperature, pressure, concentration, length,
 * sound, power, flow, frequency, seismic scales, electrical and mass units, plus time and date
 * format choices.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils

enum class ScaleNames(val scaleName: String) {
    CELSIUS("celsius"),
    FAHRENHEIT("fahrenheit"),
    METER_PER_SQUARE_SECOND("meter_per_square_second"),
    PERCENT("percent"),
    KILO_PASCAL("kilo_pascal"),
    POUND_PER_SQUARE_INCH("pound_per_square_inch"),
    INCHES_OF_MERCURY("inches_of_mercury"),
    GRAM_PER_CUBIC_METER("gram_per_cubic_meter"),
    /**
     * This entry's string carries a "micro_" prefix, so a search by scaleName that returns the
     * first match tells it apart from GRAM_PER_CUBIC_METER.
     */
    MICRO_GRAM_PER_CUBIC_METER("micro_gram_per_cubic_meter"),
    MOLE_PER_CUBIC_METER("mole_per_cubic_meter"),
    PARTS_PER_MILLION("parts_per_million"),
    MILLI_GRAM_PER_LITER("milli_gram_per_liter"),
    METER("meter"),
    FEET("feet"),
    CENTI_METER("centi_meter"),
    DECIBEL("decibel"),
    /**
     * The string is plural, "a_weighted_decibels", though the constant name is singular.
     */
    A_WEIGHTED_DECIBEL("a_weighted_decibels"),
    /**
     * The constant is named LUMINOSITY but its string is the unit "lux".
     */
    LUMINOSITY("lux"),
    VOLUME_WATER_CONTENT("volume_water_content"),
    IMPEDANCE("impedance"),
    WATER_ACTIVITY("water_activity"),
    WATT("watt"),
    BTU_PER_HOUR("btu_per_hour"),
    CUBIC_METER_PER_HOUR("cubic_meter_per_hour"),
    CUBIC_FEET_PER_MINUTE("cubic_feet_per_minute"),
    LITER_PER_HOUR("liter_per_hour"),
    REVOLUTIONS_PER_MINUTE("revolutions_per_minute"),
    HERTZ("hertz"),
    KILO_HERTZ("kilo_hertz"),
    BREATHS_PER_MINUTE("breaths_per_minute"),
    BEATS_PER_MINUTE("beats_per_minute"),
    MERCALLI("mercalli"),
    EUROPEAN_MACROSEISMIC("european_macroseismic"),
    /**
     * The seismic entries use short strings without a "seismic" prefix, so "local" and "moment"
     * below carry no scale family in their text.
     */
    SEISMIC_INTENSITY_LIEDU("liedu"),
    SEISMIC_INTENSITY_SHINDO("shindo"),
    SEISMIC_MAGNITUDE_LOCAL("local"),
    SEISMIC_MAGNITUDE_MOMENT("moment"),
    SEISMIC_MAGNITUDE_SURFACE_WAVE("surface_wave"),
    SEISMIC_MAGNITUDE_BODY_WAVE("body_wave"),
    WATT_PER_SQUARE_METER("watt_per_square_meter"),
    UV_INDEX("uv_index"),
    METER_PER_SECOND("meter_per_second"),
    MILE_PER_HOUR("mile_per_hour"),
    MILLI_VOLT("milli_volt"),
    VOLT("volt"),
    AMPERE("ampere"),
    MILLI_AMPERE("milli_ampere"),
    KILO_GRAM("kilo_gram"),
    POUNDS("pounds"),
    LITER("liter"),
    CUBIC_METER("cubic_meter"),
    GALLONS("gallons"),
    OHM_METER("ohm_meter"),
    SIEMENS_PER_METER("siemens_per_meter"),
    SYSTOLIC("systolic"),
    DIASTOLIC("diastolic"),
    /**
     * The string spells "degress" exactly as the constant does.
     */
    NORTH_POLE_DEGRESS("north_pole_degress"),
    /**
     * The time formats use bare hour counts, "12" and "24", as their strings.
     */
    TIME_FORMAT_12_HOURS("12"),
    TIME_FORMAT_24_HOURS("24"),
    /**
     * The date strings give day, month and year order: "ddmmyy" here, "mmddyy" for the US entry.
     */
    DATE_FORMAT_EU("ddmmyy"),
    DATE_FORMAT_US("mmddyy")
}
