// Stand-in for a hub's backup battery as seen in hub.info.get: the stand-in's hub runs on its battery
// from the moment it starts, losing one percent every ten minutes. Not the vendor's firmware.
package com.prilenia.stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

final class HubBattery {

    private static final long MILLIS_PER_PERCENT = 10 * 60 * 1000L;
    /** Minutes of use one percent of charge gives. */
    private static final int MINUTES_PER_PERCENT = 6;

    private HubBattery() {
    }

    /** The battery of a hub started at {@code bootMillis}: {stateOfCharge, remainingTime (minutes), status, health}. */
    static ObjectNode of(long bootMillis) {
        int charge = (int) Math.max(1, 100 - (System.currentTimeMillis() - bootMillis) / MILLIS_PER_PERCENT);
        return CloudState.JSON.createObjectNode().put("stateOfCharge", charge)
                .put("remainingTime", charge * MINUTES_PER_PERCENT).put("status", "discharging").put("health", 100);
    }
}
