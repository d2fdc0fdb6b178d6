/*
 * Exposes one static lux configuration for CurrentLevel on the LightSensor1 service, reached
 * through getLux.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class LuxConfigs {

    /**
     * Shares the service, variable, key and mask 9 with LightLevelConfigs, so value and
     * controlCode are both "". The two configs differ only in text and language tag and are
     * therefore unequal.
     */
    private static final DeviceConfig lux = new DeviceConfig(
            "urn:micasaverde-com:serviceId:LightSensor1",
            "CurrentLevel",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "",
                            new StateData(
                                    null,
                                    "lux",
                                    "ui7_lux_sign",
                                    null,
                                    9,
                                    null
                            )
                    )
            )
    );

    public static final DeviceConfig getLux() {
        return lux;
    }
}
