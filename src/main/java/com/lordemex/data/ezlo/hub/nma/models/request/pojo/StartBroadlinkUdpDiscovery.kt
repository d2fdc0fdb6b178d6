/*
 * Builds a request body that takes no arguments and runs a hub plugin script for UDP device
 * discovery; every instance carries the same script path, action, mode and timeout.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StartBroadlinkUdpDiscovery : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    /**
     * This must stay below method because its initializer reads method, and Kotlin runs property
     * initializers in declaration order.
     */
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params(
        "HUB:broadlink/scripts/discovery",
        ScriptParams("udp_discovery", "create_all", 5)
    )

    data class Params(
        val script: String,
        val scriptParams: ScriptParams
    ) : Serializable

    data class ScriptParams(
        val action: String,
        val mode: String,
        val timeout: Int
    ) : Serializable
}
