/*
 * Builds a request body for the favorites list. Init builds Params with no caller input, and its
 * fixed request list names only devices.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class Favorites : IRequestBody {

    var params: Params
    override var method: String = "hub.favorite.list"
    override var id: String = RequestUtils.generateId(method)

    class Params : Serializable {
        val request = listOf("devices")
    }

    init {
        params = Params()
    }
}
