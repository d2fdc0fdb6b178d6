/*
 * Builds the request body that sets one hub item's value, carrying the item id and a value of any
 * type under params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SetItemValue(itemid: String, value: Any) : IRequestBody {
    override var method: String = "hub.item.value.set"
    override var id: String = RequestUtils.generateId(method)
    var params: Params = Params(itemid, value)

    data class Params(val _id: String, val value: Any) : Serializable
}
