/*
 * Request body that runs HUB:foscam/scripts/discovery through hub.extensions.plugin.run, passing a
 * single mode argument of "create" nested under scriptParams.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StartFoscamDiscovery : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params(script = "HUB:foscam/scripts/discovery", scriptParams = ScriptParams("create"))

    data class Params(val script: String, val scriptParams: ScriptParams) : Serializable

    /**
     * mode is the only script argument, and it is always "create" for instances built by this
     * class.
     */
    data class ScriptParams(val mode: String) : Serializable
}
