/*
 * Request for hub.items.list, sent with a params object that holds no fields.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class Items : IRequestBody {
    override var method: String = "hub.items.list"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params()

    /**
     * Implements Serializable so the Serializable request body can be serialized with it.
     */
    class Params : Serializable
}
