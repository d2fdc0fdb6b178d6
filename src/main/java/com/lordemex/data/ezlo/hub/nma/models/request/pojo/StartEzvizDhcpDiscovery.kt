/*
 * Request body that runs HUB:ezviz/scripts/discovery through hub.extensions.plugin.run with action
 * start_dhcp_discovery and timeout 60. Params carries the script path and nests ScriptParams, so
 * the script's arguments sit under scriptParams.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StartEzvizDhcpDiscovery : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    /**
     * There are no constructor arguments, so a different timeout means assigning a new Params with
     * its own ScriptParams.
     */
    var params: Params = Params("HUB:ezviz/scripts/discovery", scriptParams = ScriptParams("start_dhcp_discovery", timeout = 60))

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    data class Params(val script: String, val scriptParams: ScriptParams) : Serializable

    /**
     * The timeout is a plain Int with no range check here.
     */
    data class ScriptParams(val action: String, val timeout: Int) : Serializable
}
