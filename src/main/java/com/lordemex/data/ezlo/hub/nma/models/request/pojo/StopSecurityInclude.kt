/*
 * Request body that runs HUB:zwave/scripts/stop_security_include through
 * hub.extensions.plugin.run, taking no arguments beyond the script path.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StopSecurityInclude : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    /**
     * The path is fixed and is not chosen by protocol, unlike StopInclude.
     */
    var params: Params = Params(script = "HUB:zwave/scripts/stop_security_include")

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    class Params(var script: String) : Serializable
}
