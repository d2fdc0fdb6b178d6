/*
 * Defines the static on/off power switch configuration for the Status variable of the SwitchPower1
 * service, returned by a single getter.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class PowerConfigs {

    /**
     * Keys "true" and "false" map to values "1" and "0" with On and Off text. DoorStateConfigs and
     * the garage door in SecurityDeviceConfigs use the same service, variable and control codes
     * with other labels.
     */
    private static final DeviceConfig powerSwitch = new DeviceConfig(
            "urn:upnp-org:serviceId:SwitchPower1",
            "Status",
            MapsKt.mapOf(
                    TuplesKt.to("true",
                            new StateData(
                                    "1",
                                    "On",
                                    "ui7_cmd_on",
                                    "power_on"
                            )
                    ),
                    TuplesKt.to("false",
                            new StateData(
                                    "0",
                                    "Off",
                                    "ui7_cmd_off",
                                    "power_off"
                            )
                    )
            )
    );

    public static final DeviceConfig getPowerSwitch() {
        return powerSwitch;
    }
}
