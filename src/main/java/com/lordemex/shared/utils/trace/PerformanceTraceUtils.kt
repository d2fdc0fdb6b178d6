package com.lordemex.shared.utils.trace

import com.google.firebase.perf.metrics.Trace
import com.lordemex.shared.utils.performance.PerformanceTraceUtils as Traces

/**
 * The same trace tagging as com.lordemex.shared.utils.performance.PerformanceTraceUtils, under the
 * names the hub scene requests use.
 */
object PerformanceTraceUtils {
    @JvmStatic
    @JvmOverloads
    fun putTraceAttributes(trace: Trace, controllerId: String?, userId: Long, isLocalConnectionAvailable: Boolean?, isSuccess: Boolean? = null) =
        Traces.setTraceAttributes(trace, controllerId, userId, isLocalConnectionAvailable, isSuccess)

    @JvmStatic
    fun putResultAttributeAndStop(trace: Trace, isSuccess: Boolean) = Traces.stopTrace(trace, isSuccess)
}
