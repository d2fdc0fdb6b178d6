/*
 * Defines one static color configuration for a color service and its CurrentColor variable. It has
 * three state entries, keyed "warm", "cold" and "rgb", and is read through a single getter.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class ColorConfigs {

    /**
     * All three entries use the four-argument StateData constructor with an empty value. Warm and
     * cold also have empty text and language tag, so only their control codes differ, while rgb
     * carries display text and a tag. The multi-pair mapOf keeps this listed order when the map is
     * iterated.
     */
    private static final DeviceConfig colorState = new DeviceConfig(
            "urn:micasaverde-com:serviceId:Color1",
            "CurrentColor",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "warm",
                            new StateData(
                                    "",
                                    "",
                                    "",
                                    "color_warm"
                            )
                    ),
                    TuplesKt.to(
                            "cold",
                            new StateData(
                                    "",
                                    "",
                                    "",
                                    "color_cold"
                            )
                    ),
                    TuplesKt.to(
                            "rgb",
                            new StateData(
                                    "",
                                    "Pick a color",
                                    "ui7_pick_a_color",
                                    "pick_rgb"
                            )
                    )
            )
    );

    /**
     * Returns the same instance on every call.
     */
    public static final DeviceConfig getColorState() {
        return colorState;
    }
}
