package com.lordemex.shared.utils.performance

import com.google.firebase.perf.metrics.Trace

/**
 * Tags performance traces with the controller, the user, the kind of connection and the outcome.
 * The alias names are the ones the callers use; each does the same as setTraceAttributes or
 * stopTrace.
 */
object PerformanceTraceUtils {
    const val CONTROLLER_ID = "controller_id"
    const val USER_ID = "user_id"
    const val LOCAL_CONNECTION = "local_connection_available"
    const val SUCCESS = "is_successful"

    /**
     * Null values are left out; userId is always written.
     */
    @JvmStatic
    @JvmOverloads
    fun setTraceAttributes(
        trace: Trace,
        controllerId: String?,
        userId: Long,
        isLocalConnectionAvailable: Boolean?,
        isSuccess: Boolean? = null
    ) {
        controllerId?.let { trace.putAttribute(CONTROLLER_ID, it) }
        trace.putAttribute(USER_ID, userId.toString())
        isLocalConnectionAvailable?.let { trace.putAttribute(LOCAL_CONNECTION, it.toString()) }
        isSuccess?.let { trace.putAttribute(SUCCESS, it.toString()) }
    }

    /**
     * Records the outcome, then stops the trace.
     */
    @JvmStatic
    fun stopTrace(trace: Trace, isSuccess: Boolean) {
        trace.putAttribute(SUCCESS, isSuccess.toString())
        trace.stop()
    }

    @JvmStatic
    @JvmOverloads
    fun initTrace(trace: Trace, controllerId: String?, userId: Long, isLocalConnectionAvailable: Boolean?, isSuccess: Boolean? = null) =
        setTraceAttributes(trace, controllerId, userId, isLocalConnectionAvailable, isSuccess)

    @JvmStatic
    @JvmOverloads
    fun addAttributes(trace: Trace, controllerId: String?, userId: Long, isLocalConnectionAvailable: Boolean?, isSuccess: Boolean? = null) =
        setTraceAttributes(trace, controllerId, userId, isLocalConnectionAvailable, isSuccess)

    @JvmStatic
    @JvmOverloads
    fun addTraceAttributes(trace: Trace, controllerId: String?, userId: Long, isLocalConnectionAvailable: Boolean?, isSuccess: Boolean? = null) =
        setTraceAttributes(trace, controllerId, userId, isLocalConnectionAvailable, isSuccess)

    @JvmStatic
    @JvmOverloads
    fun putTraceAttributes(trace: Trace, controllerId: String?, userId: Long, isLocalConnectionAvailable: Boolean?, isSuccess: Boolean? = null) =
        setTraceAttributes(trace, controllerId, userId, isLocalConnectionAvailable, isSuccess)

    @JvmStatic
    @JvmOverloads
    fun putControllerAttributes(trace: Trace, controllerId: String?, userId: Long, isLocalConnectionAvailable: Boolean?, isSuccess: Boolean? = null) =
        setTraceAttributes(trace, controllerId, userId, isLocalConnectionAvailable, isSuccess)

    @JvmStatic
    fun finishTrace(trace: Trace, isSuccess: Boolean) = stopTrace(trace, isSuccess)

    @JvmStatic
    fun putSuccessAttributeAndStop(trace: Trace, isSuccess: Boolean) = stopTrace(trace, isSuccess)

    @JvmStatic
    fun addTraceSuccessAttributeAndStop(trace: Trace, isSuccess: Boolean) = stopTrace(trace, isSuccess)
}

/**
 * Tags the trace before it is started (the caller starts it when the request is subscribed).
 */
fun Trace.startTrace(controllerId: String?, userId: Long, isLocalConnectionAvailable: Boolean?) =
    PerformanceTraceUtils.setTraceAttributes(this, controllerId, userId, isLocalConnectionAvailable)

fun Trace.stopTrace(isSuccess: Boolean) = PerformanceTraceUtils.stopTrace(this, isSuccess)
