/*
 * Request body that runs zwave/scripts/stop_exclude.lua through hub.extensions.plugin.run, the
 * counterpart of StartExclude.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StopExclude : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    /**
     * The path has no HUB: prefix and ends in .lua, the same form as the start_exclude script.
     */
    var params: Params = Params("zwave/scripts/stop_exclude.lua")

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    class Params(var script: String) : Serializable
}
