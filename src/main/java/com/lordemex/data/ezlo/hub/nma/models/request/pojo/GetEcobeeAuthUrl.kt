/*
 * Builds a request body that runs the ecobee account linking plugin script to get an auth URL. It
 * needs no constructor input, so params is fully built where it is declared, with get_auth_url as
 * the only script action.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class GetEcobeeAuthUrl : IRequestBody {

    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params(
        script = "HUB:ecobee/scripts/account_linking",
        scriptParams = ScriptParams(action = "get_auth_url")
    )

    data class Params(
        val script: String,
        val scriptParams: ScriptParams
    ) : Serializable

    data class ScriptParams(
        val action: String
    ) : Serializable
}
