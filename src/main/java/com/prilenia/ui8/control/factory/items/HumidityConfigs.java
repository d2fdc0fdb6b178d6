/*
 * Exposes one static humidity configuration that reads CurrentLevel from the HumiditySensor1
 * service, with one entry under the empty-string key.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class HumidityConfigs {

    /**
     * Uses the four-argument constructor, so value "1" and control code "Humidity" are stored as
     * given rather than defaulted.
     */
    private static final DeviceConfig humidity = new DeviceConfig(
            "urn:micasaverde-com:serviceId:HumiditySensor1",
            "CurrentLevel",
            MapsKt.mapOf(TuplesKt.to(
                    "",
                            new StateData(
                                    "1",
                                    "On",
                                    "ui7_humidity",
                                    "Humidity"
                            )
                    )
            )
    );

    public static final DeviceConfig getHumidity() {
        return humidity;
    }
}
