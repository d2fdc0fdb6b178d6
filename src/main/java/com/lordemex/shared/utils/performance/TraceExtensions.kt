package com.lordemex.shared.utils.performance

import com.google.firebase.perf.metrics.Trace

/**
 * Tags the trace with the controller, the account and the connection kind, then starts it.
 */
fun Trace.startTrace(controllerSerial: String?, accountId: Long, isLocalConnection: Boolean?) {
    PerformanceTraceUtils.addTraceAttributes(this, controllerSerial, accountId, isLocalConnection)
    start()
}

/**
 * Records whether the measured request succeeded, then stops the trace.
 */
fun Trace.stopTrace(isSuccessful: Boolean) {
    PerformanceTraceUtils.addTraceSuccessAttributeAndStop(this, isSuccessful)
}
