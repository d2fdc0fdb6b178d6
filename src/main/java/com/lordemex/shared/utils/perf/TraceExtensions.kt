package com.lordemex.shared.utils.perf

import com.google.firebase.perf.metrics.Trace
import com.lordemex.shared.utils.performance.PerformanceTraceUtils

/**
 * Tags a connection trace with the controller it measures and the account that connects.
 */
fun Trace.putTraceAttributes(controllerSerialNumber: String?, accountId: Long) =
    PerformanceTraceUtils.setTraceAttributes(this, controllerSerialNumber, accountId, null)

/**
 * Records whether the measured operation succeeded, then stops the trace.
 */
fun Trace.stopTrace(isSuccessful: Boolean) = PerformanceTraceUtils.stopTrace(this, isSuccessful)
