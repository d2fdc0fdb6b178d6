/*
 * Builds a hub.extensions.plugin.run request that runs the 2gig add_device script with the given
 * model and serial.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class Include2GigDevice(model: String, serial: Int) : IRequestBody {
    override var method = "hub.extensions.plugin.run"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params(
        script = "HUB:2gig/scripts/add_device",
        scriptParams = ScriptParams(model, serial)
    )

    /**
     * Serializable, as ScriptParams is, so Java serialization of the Serializable request body can
     * reach both.
     */
    class Params(
        var script: String,
        var scriptParams: ScriptParams
    ) : Serializable

    class ScriptParams(var model: String, var serial: Int) : Serializable

}
