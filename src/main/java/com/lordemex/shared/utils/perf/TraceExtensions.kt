package com.lordemex.shared.utils.perf

import com.google.firebase.perf.metrics.Trace

/**
 * Tags a connection trace with the controller it measures and the account that connects.
 */
fun Trace.putTraceAttributes(controllerSerialNumber: String?, accountId: Long) {
    controllerSerialNumber?.let { putAttribute("controller_serial", it) }
    putAttribute("account_id", accountId.toString())
}

/**
 * Records whether the measured operation succeeded, then stops the trace.
 */
fun Trace.stopTrace(isSuccessful: Boolean) {
    putAttribute("is_successful", isSuccessful.toString())
    stop()
}
