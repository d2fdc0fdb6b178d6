/*
 * Builds a software-update request for the hub from a source and a version. It wraps them in a
 * one-action list inside params, beside a fixed method name and a request id generated from that
 * method.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class UpgradeLatestH2Firmware(val source: String, val version: String) : IRequestBody {

    override var method: String = "hub.software.update.execute"
    override var id: String = RequestUtils.generateId(method)
    /**
     * The list always holds exactly one action, with operation, type and snapshot fixed at -1.
     * Only source and version come from the caller.
     */
    var params: Params = Params(
        listOf(
            Actions(
                operation = "sysupgrade",
                source = source,
                snapshot = -1,
                type = "firmware",
                version = version
            )
        )
    )

    class Params(var actions: List<Actions>) : Serializable

    class Actions(
        var operation: String,
        var source: String,
        var snapshot: Int,
        var type: String,
        var version : String
    ) : Serializable
}
