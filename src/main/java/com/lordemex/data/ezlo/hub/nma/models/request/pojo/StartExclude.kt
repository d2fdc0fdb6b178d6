/*
 * Request body that asks the hub to run the zwave/scripts/start_exclude.lua script through the
 * hub.extensions.plugin.run method, with every value fixed at construction.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class StartExclude : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    /**
     * Property initializers run in declaration order, so method is already set when id is built
     * from it; reassigning method later leaves id unchanged.
     */
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params("zwave/scripts/start_exclude.lua")

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    class Params(var script: String) : Serializable
}
