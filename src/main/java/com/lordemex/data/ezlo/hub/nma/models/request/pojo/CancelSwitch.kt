/*
 * Request for "hub.modes.cancel_switch" that takes no input; params always holds an empty Params
 * with no fields.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class CancelSwitch : IRequestBody {
    override var method: String = "hub.modes.cancel_switch"
    /**
     * The id depends on method already being set, so the order of these two initializers matters.
     */
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    init {
        this.params = Params()
    }

    class Params : Serializable

}
