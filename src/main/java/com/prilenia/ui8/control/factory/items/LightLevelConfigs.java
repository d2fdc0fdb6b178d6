/*
 * Exposes one static light-level configuration for CurrentLevel on the LightSensor1 service, with
 * one entry under the empty-string key.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class LightLevelConfigs {

    /**
     * Mask 9 sets both default bits, so value and controlCode become "" and only the text "Level"
     * and its tag remain. LuxConfigs builds the same shape with different text.
     */
    private static final DeviceConfig lightLevel = new DeviceConfig(
            "urn:micasaverde-com:serviceId:LightSensor1",
            "CurrentLevel",
            MapsKt.mapOf(TuplesKt.to(
                    "",
                    new StateData(
                            null,
                            "Level",
                            "ui7_cmd_dimmable_light_level",
                            null,
                            9,
                            null
                    )
                 )
            )
    );

    public static final DeviceConfig getLightLevel() {
        return lightLevel;
    }
}
