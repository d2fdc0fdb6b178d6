package com.prilenia.ui8.p1.control.factory.items;

import kotlin.e0.o0;
import kotlin.v;

public final class LuxConfigs {

    /**
     * Mask 9 makes value and controlCode "". The entry carries only the "lux" text and its tag,
     * under the empty-string key.
     */
    private static final DeviceConfig lux = new DeviceConfig(
            "urn:micasaverde-com:serviceId:LightSensor1",
            "CurrentLevel",
            o0.k(
                    v.a(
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
