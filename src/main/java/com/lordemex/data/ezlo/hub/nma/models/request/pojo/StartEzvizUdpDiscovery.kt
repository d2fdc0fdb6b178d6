/*
 * Request body that runs the same HUB:ezviz/scripts/discovery script as the DHCP variant, with
 * action udp_discovery and a caller-supplied camera model nested under scriptParams.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

/**
 * model is nullable and goes unchanged into ScriptParams, so a null value becomes a null model
 * field rather than being rejected.
 */
class StartEzvizUdpDiscovery(model: String?) : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params("HUB:ezviz/scripts/discovery", scriptParams = ScriptParams("udp_discovery", model))

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    data class Params(val script: String, val scriptParams: ScriptParams) : Serializable

    /**
     * This differs from the DHCP variant's ScriptParams only in carrying model instead of timeout.
     */
    data class ScriptParams(val action: String, val model: String?) : Serializable
}
