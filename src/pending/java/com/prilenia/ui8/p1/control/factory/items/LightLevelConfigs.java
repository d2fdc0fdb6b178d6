package com.prilenia.ui8.p1.control.factory.items;

import kotlin.e0.o0;
import kotlin.v;

/**
 * Reads the same LightSensor1 service and CurrentLevel variable as the lux config. Mask 9 clears
 * value and controlCode, so this config differs from lux only in its text and tag.
 */
public final class LightLevelConfigs {

    private static final DeviceConfig lightLevel = new DeviceConfig(
            "urn:micasaverde-com:serviceId:LightSensor1",
            "CurrentLevel",
            o0.k(v.a(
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
