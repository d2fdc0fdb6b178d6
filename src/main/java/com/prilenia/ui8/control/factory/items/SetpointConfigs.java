/*
 * Holds three static setpoint configurations on the CurrentSetpoint variable, each with one entry
 * under the empty-string key. They share value "85.6", text "On" and the same language tag. They
 * differ in service identifier and control code, so no two of them are equal.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class SetpointConfigs {

    /**
     * Uses the plain TemperatureSetpoint1 service, whereas the cooling and heating configs below
     * use the _Cool and _Heat variants.
     */
    private static final DeviceConfig heaterSetpoint = new DeviceConfig(
            "urn:upnp-org:serviceId:TemperatureSetpoint1",
            "CurrentSetpoint",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "",
                            new StateData(
                                    "85.6",
                                    "On",
                                    "ui7_general_ucase_on",
                                    "heater_setpoint"
                            )
                    )
            )
    );

    /**
     * Besides the _Cool service, the control code cooling_setpoint distinguishes this entry from
     * heatingSetpoint, which otherwise has the same text, tag and value.
     */
    private static final DeviceConfig coolingSetpoint = new DeviceConfig(
            "urn:upnp-org:serviceId:TemperatureSetpoint1_Cool",
            "CurrentSetpoint",
            MapsKt.mapOf(
                    TuplesKt.to("",
                            new StateData(
                                    "85.6",
                                    "On",
                                    "ui7_general_ucase_on",
                                    "cooling_setpoint"
                            )
                    )
            )
    );

    private static final DeviceConfig heatingSetpoint = new DeviceConfig(
            "urn:upnp-org:serviceId:TemperatureSetpoint1_Heat",
            "CurrentSetpoint",
            MapsKt.mapOf(TuplesKt.to("",
                    new StateData(
                            "85.6",
                            "On",
                            "ui7_general_ucase_on",
                            "heating_setpoint"
                    )
                    )
            )
    );

    public static final DeviceConfig getCoolingSetpoint() {
        return coolingSetpoint;
    }

    public static final DeviceConfig getHeatingSetpoint() {
        return heatingSetpoint;
    }

    public static final DeviceConfig getHeaterSetpoint() {
        return heaterSetpoint;
    }
}
