/*
 * Provides one static dimming configuration for the LoadLevelStatus variable of the Dimming1
 * service, with a single entry under the empty-string key.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class DimmingConfigs {

    /**
     * Mask 1 turns the null value into "" and keeps controlCode "dim". The text keeps its leading
     * and trailing spaces.
     */
    private static final DeviceConfig dimming = new DeviceConfig(
            "urn:upnp-org:serviceId:Dimming1",
            "LoadLevelStatus",
            MapsKt.mapOf(TuplesKt.to(
                    "",
                    new StateData(
                            null,
                            " Level set mode ",
                            "ui7_cmd_on",
                            "dim",
                            1,
                            null
                    )
            ))
    );

    public static final DeviceConfig getDimming() {
        return dimming;
    }
}
