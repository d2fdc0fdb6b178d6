/*
 * Builds a request that runs the Ecobee account-linking plugin script with its action set to
 * unlink.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class UnlinkEcobeeAccount : IRequestBody {
    override var method = "hub.extensions.plugin.run"
    override var id = RequestUtils.generateId(method)
    /**
     * Both the script path and the action are constants, so params are identical for every
     * instance.
     */
    var params = Params(
        "HUB:ecobee/scripts/account_linking",
        ScriptParams("unlink")
    )

    data class Params(
        val script: String,
        val scriptParams: ScriptParams
    ) : Serializable

    data class ScriptParams(
        val action: String
    ) : Serializable
}
