package com.lordemex.shared.utils.performance;

import com.google.firebase.perf.metrics.Trace;

/**
 * Tags performance traces of hub requests with the controller, the account and the connection
 * kind, and closes them with their outcome.
 */
public final class PerformanceTraceUtils {
    private PerformanceTraceUtils() {
    }

    public static void addTraceAttributes(Trace trace, String controllerSerial, long accountId, Boolean isLocalConnection) {
        if (controllerSerial != null) {
            trace.putAttribute("controller_serial", controllerSerial);
        }
        trace.putAttribute("account_id", String.valueOf(accountId));
        if (isLocalConnection != null) {
            trace.putAttribute("is_local_connection", isLocalConnection.toString());
        }
    }

    /**
     * Records whether the measured request succeeded, then stops the trace.
     */
    public static void addTraceSuccessAttributeAndStop(Trace trace, boolean isSuccessful) {
        trace.putAttribute("is_successful", String.valueOf(isSuccessful));
        trace.stop();
    }
}
