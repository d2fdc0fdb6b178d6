package com.prilenia.ui8.p1.control.factory.items;

import kotlin.e0.o0;
import kotlin.v;

/**
 * "true" maps to value "1" (On, power_on) and "false" maps to "0" (Off, power_off). The garage
 * door and open-door configs reuse these control codes.
 */
public final class PowerConfigs {

    private static final DeviceConfig powerSwitch = new DeviceConfig(
            "urn:upnp-org:serviceId:SwitchPower1",
            "Status",
            o0.k(
                    v.a("true",
                            new StateData(
                                    "1",
                                    "On",
                                    "ui7_cmd_on",
                                    "power_on"
                            )
                    ),
                    v.a("false",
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
