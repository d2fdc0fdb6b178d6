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
     * Tags the trace like addTraceAttributes and records whether it succeeded; the caller stops it.
     */
    public static void setTraceAttributes(Trace trace, String controllerId, long userId, Boolean isLocalConnectionAvailable, boolean isSuccess) {
        addTraceAttributes(trace, controllerId, userId, isLocalConnectionAvailable);
        trace.putAttribute("is_successful", String.valueOf(isSuccess));
    }

    /**
     * Records whether the measured request succeeded, then stops the trace.
     */
    public static void addTraceSuccessAttributeAndStop(Trace trace, boolean isSuccessful) {
        trace.putAttribute("is_successful", String.valueOf(isSuccessful));
        trace.stop();
    }
}
