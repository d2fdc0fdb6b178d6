/*
 * Supplies three static window-covering configurations, all on the LoadLevelStatus variable of the
 * Dimming1 service, which DimmingConfigs also uses. shutterControl holds five command entries.
 * shutterFavorite and shutterSetState each hold one entry with value "255" and empty text and tag.
 * Their keys and control codes differ, so no two of the three configs are equal.
 */
package com.prilenia.ui8.control.factory.items;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class ShutterConfigs {

    /**
     * The first two entries carry fixed values "100" and "0" through the four-argument
     * constructor. The up, stop and down entries pass mask 1: (1 & 1) != 0 turns their null value
     * into "", while (1 & 8) == 0 keeps their control codes. The multi-pair mapOf iterates in the
     * listed order.
     */
    private static final DeviceConfig shutterControl = new DeviceConfig(
            "urn:upnp-org:serviceId:Dimming1",
            "LoadLevelStatus",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "dimmer_close",
                            new StateData(
                                    "100",
                                    "Open",
                                    "ui7_cmd_open",
                                    "wc_open"
                            )
                    ),
                    TuplesKt.to(
                            "dimmer_open",
                            new StateData(
                                    "0",
                                    "Close",
                                    "ui7_cmd_close",
                                    "wc_close"
                            )
                    ),
                    TuplesKt.to(
                            "dimmer_up",
                            new StateData(
                                    null,
                                    "Up",
                                    "ui7_cmd_up",
                                    "wc_up",
                                    1,
                                    null
                            )
                    ),
                    TuplesKt.to(
                            "dimmer_stop",
                            new StateData(
                                    null,
                                    "Stop",
                                    "ui7_cmd_stop",
                                    "wc_stop",
                                    1,
                                    null
                            )
                    ),
                    TuplesKt.to(
                            "dimmer_down",
                            new StateData(
                                    null,
                                    "Down",
                                    "ui7_cmd_down",
                                    "wc_down",
                                    1,
                                    null
                            )
                    )
            )
    );

    /**
     * Single entry keyed "dimmer_favorite". Its empty text and language tag are passed directly as
     * "" rather than produced by the mask.
     */
    private static final DeviceConfig shutterFavorite = new DeviceConfig(
            "urn:upnp-org:serviceId:Dimming1",
            "LoadLevelStatus",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "dimmer_favorite",
                            new StateData(
                                    "255",
                                    "",
                                    "",
                                    "wc_favorite"
                            )
                    )
            )
    );

    /**
     * Same value and empty text as shutterFavorite, but under key "shutter_command" with control
     * code wc_set_state.
     */
    private static final DeviceConfig shutterSetState = new DeviceConfig(
            "urn:upnp-org:serviceId:Dimming1",
            "LoadLevelStatus",
            MapsKt.mapOf(
                    TuplesKt.to(
                            "shutter_command",
                            new StateData(
                                    "255",
                                    "",
                                    "",
                                    "wc_set_state"
                            )
                    )
            )
    );

    /**
     * Each getter returns the shared instance built at class load.
     */
    public static final DeviceConfig getShutterControl() {
        return shutterControl;
    }

    public static final DeviceConfig getShutterFavorite() {
        return shutterFavorite;
    }

    public static final DeviceConfig getShutterSetState() {
        return shutterSetState;
    }
}
