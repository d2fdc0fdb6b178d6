/*
 * Puts a fixed script path into params so the generic plugin-run method knows which script to
 * execute; callers pass no input.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

/**
 * Runs the hub's Z-Wave reset plugin script.
 */
class ResetZwaveNetwork : IRequestBody {
    override var method = "hub.extensions.plugin.run"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params("HUB:zwave/scripts/reset")

    class Params(var script: String) : Serializable
}
