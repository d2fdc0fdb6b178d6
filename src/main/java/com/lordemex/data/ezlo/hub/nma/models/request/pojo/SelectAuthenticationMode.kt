/*
 * Sets the Z-Wave authentication modes by running a hub plugin script, nesting the mode names
 * under params.scriptParams.modes.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SelectAuthenticationMode(authenticationModes: Array<String>) : IRequestBody {
    override var method = "hub.extensions.plugin.run"
    override var id = RequestUtils.generateId(method)
    var params: Params = Params("HUB:zwave/scripts/set_authentication_mode", authenticationModes)

    class Params(var script: String, authenticationModes: Array<String>) : Serializable {
        // Keeps the caller's array by reference, so later changes to that array show up here.
        val scriptParams: ScriptParams = ScriptParams(authenticationModes)
    }

    class ScriptParams(val modes: Array<String>) : Serializable
}
