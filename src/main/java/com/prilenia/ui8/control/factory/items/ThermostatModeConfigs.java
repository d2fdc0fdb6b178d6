/*
 * Defines the static thermostat mode configuration for the ModeStatus variable of the
 * HVAC_UserOperatingMode1 service, with four entries for off, auto, cool and heat. Each key is a
 * namespaced value string ending in the mode name. Each StateData stores the bare mode name as its
 * value, capitalised display text, a set-mode language tag and a thermostat_mode_ control code.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class ThermostatModeConfigs {

    /**
     * Lookup is by the full namespaced key, not by the short value. A caller holding only "cool"
     * must search the values, while the key ending in ".cool" finds the entry directly. Entries
     * iterate in the listed order: off, auto, cool, heat.
     */
    private static final DeviceConfig thermostatMode = new DeviceConfig(
            "urn:upnp-org:serviceId:HVAC_UserOperatingMode1",
            "ModeStatus",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "ezlo.device.value.off",
                            new StateData(
                                    "off",
                                    "Off",
                                    "ui7_cmd_thermostat_set_mode_off",
                                    "thermostat_mode_off"
                            )
                    ),
                    TuplesKt.to(
                            "ezlo.device.value.auto",
                            new StateData(
                                    "auto",
                                    "Auto",
                                    "ui7_cmd_thermostat_set_mode_auto",
                                    "thermostat_mode_auto"
                            )
                    ),
                    TuplesKt.to(
                            "ezlo.device.value.cool",
                            new StateData(
                                    "cool",
                                    "Cool",
                                    "ui7_cmd_thermostat_set_mode_cool_on",
                                    "thermostat_mode_cool"
                            )
                    ),
                    TuplesKt.to(
                            "ezlo.device.value.heat",
                            new StateData(
                                    "heat",
                                    "Heat",
                                    "ui7_cmd_thermostat_set_mode_heat_on",
                                    "thermostat_mode_heat"
                            )
                    )
            )
    );

    /**
     * Returns the same instance on each call.
     */
    public static final DeviceConfig getThermostatMode() {
        return thermostatMode;
    }
}
