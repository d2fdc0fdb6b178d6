/*
 * Request body that runs HUB:zwave/scripts/start_learn through hub.extensions.plugin.run, taking
 * no arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StartLearn : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    /**
     * Only the script path is sent; unlike the discovery requests, there is no scriptParams
     * object.
     */
    var params: Params = Params(script = "HUB:zwave/scripts/start_learn")

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    class Params(var script: String) : Serializable
}
