/*
 * Supplies two door-state configurations on the Status variable of the SwitchPower1 service. Each
 * maps key "true" to value "1" with control code power_on, and key "false" to value "0" with
 * power_off. The two differ only in which display text and language tag sit under each key, so
 * equals treats them as distinct.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class DoorStateConfigs {

    /**
     * Here "true" shows Closed and "false" shows Open. openDoor below reverses only these labels
     * and keeps the same values and control codes under each key.
     */
    private static final DeviceConfig closedDoor = new DeviceConfig(
            "urn:upnp-org:serviceId:SwitchPower1",
            "Status",
            MapsKt.mapOf(
                    TuplesKt.to("true",
                            new StateData(
                                    "1",
                                    "Closed",
                                    "ui7_general_ucase_closed",
                                    "power_on"
                            )
                    ),
                    TuplesKt.to("false",
                            new StateData(
                                    "0",
                                    "Open",
                                    "ui7_cmd_open",
                                    "power_off"

                            )
                    )
            )
    );

    private static final DeviceConfig openDoor = new DeviceConfig(
            "urn:upnp-org:serviceId:SwitchPower1",
            "Status",
            MapsKt.mapOf(
                    TuplesKt.to("true",
                            new StateData(
                                    "1",
                                    "Open",
                                    "ui7_cmd_open",
                                    "power_on"

                            )
                    ),
                    TuplesKt.to("false",
                            new StateData(
                                    "0",
                                    "Closed",
                                    "ui7_general_ucase_closed",
                                    "power_off"

                            )
                    )
            )
    );

    /**
     * Both getters return the shared static instance built at class load.
     */
    public static final DeviceConfig getOpenDoor() {
        return openDoor;
    }

    public static final DeviceConfig getClosedDoor() {
        return closedDoor;
    }
}
