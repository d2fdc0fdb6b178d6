/*
 * Builds the hub request that switches to the mode whose id is passed to the constructor.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class ModesSwitch(modeId: String) : IRequestBody {
    override var method: String = "hub.modes.switch"
    /**
     * Computed once from method when the object is built, so method must stay declared above this
     * line; reassigning method later does not change id.
     */
    override var id: String = RequestUtils.generateId(method)
    var params = Params(modeId)

    data class Params(
        val modeId: String
    ) : Serializable
}
