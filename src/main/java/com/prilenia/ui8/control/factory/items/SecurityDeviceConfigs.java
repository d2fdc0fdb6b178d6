/*
 * Groups four static configurations (arming state, door lock, temperature reading and garage
 * door), each built once at class load and returned as the same instance by its getter. The armed
 * and doorLock maps pair key "true" with value "1" and key "false" with value "0", each on its own
 * service. The temperature config uses a single empty-key entry whose value and control code are
 * defaulted to empty strings. garageDoor uses the SwitchPower1 Status variable that the power and
 * door configs also use.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class SecurityDeviceConfigs {

    /**
     * Both entries use the four-argument constructor, so all fields are stored exactly as given.
     * The Armed and Disarmed states carry control codes arm_armed and arm_disarmed.
     */
    private static final DeviceConfig armed = new DeviceConfig(
            "urn:micasaverde-com:serviceId:SecuritySensor1",
            "Armed",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "true",
                            new StateData(
                                    "1",
                                    "Armed",
                                    "ui7_cmd_arm",
                                    "arm_armed"
                            )
                    ),
                    TuplesKt.to(
                            "false",
                            new StateData(
                                    "0",
                                    "Disarmed",
                                    "ui7_cmd_bypass",
                                    "arm_disarmed"
                            )
                    )
            )
    );

    /**
     * Reads the Status variable of the DoorLock1 service. Key "true" pairs with value "1" and
     * Locked, and key "false" pairs with "0" and Unlocked.
     */
    private static final DeviceConfig doorLock = new DeviceConfig(
            "urn:micasaverde-com:serviceId:DoorLock1",
            "Status",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "true",
                            new StateData(
                                    "1",
                                    "Locked",
                                    "ui7_cmd_lock",
                                    "lock_locked"
                            )
                    ),
                    TuplesKt.to(
                            "false",
                            new StateData(
                                    "0",
                                    "Unlocked",
                                    "ui7_cmd_unlock",
                                    "lock_unlocked"
                            )
                    )
            )
    );

    /**
     * Mask 9 clears both value and controlCode to "", leaving the degree sign as the only text.
     * LightLevelConfigs and LuxConfigs use the same shape.
     */
    private static final DeviceConfig temperature = new DeviceConfig(
            "urn:upnp-org:serviceId:TemperatureSensor1",
            "CurrentTemperature",
            MapsKt.mapOf(TuplesKt.to(
                    "",
                    new StateData(
                            null,
                            "\u00b0",
                            "ui7_degree_sign",
                            null,
                            9,
                            null
                    )
            ))
    );

    /**
     * Here the "false" key holds value "1", Opened and power_on, and "true" holds "0", Closed and
     * power_off. So the key-to-value pairing is not the one powerSwitch uses, even though the
     * service and variable match.
     */
    private static final DeviceConfig garageDoor = new DeviceConfig(
            "urn:upnp-org:serviceId:SwitchPower1",
            "Status",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "false",
                            new StateData(
                                    "1",
                                    "Opened",
                                    "ui7_cpanel_device_label_garage_door_opened",
                                    "power_on"

                            )
                    ),
                    TuplesKt.to(
                            "true",
                            new StateData(
                                    "0",
                                    "Closed",
                                    "ui7_cpanel_device_label_garage_door_closed",
                                    "power_off"

                            )
                    )
            )

    );

    public static final DeviceConfig getGarageDoor() {
        return garageDoor;
    }

    public static final DeviceConfig getArmed() {
        return armed;
    }

    public static final DeviceConfig getDoorLock() {
        return doorLock;
    }

    public static final DeviceConfig getTemperature() {
        return temperature;
    }
}
