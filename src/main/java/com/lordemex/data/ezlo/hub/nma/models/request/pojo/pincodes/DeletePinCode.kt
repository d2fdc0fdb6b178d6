/*
 * Builds the "hub.item.dictionary.value.remove" request body that deletes the entry keyed by the
 * PIN code's userCodeId from the dictionary item itemId.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes

import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.models.devices.pincodes.PinCode

import java.io.Serializable

class DeletePinCode(pinCode : PinCode,itemId : String) : IRequestBody {
    override var method: String = "hub.item.dictionary.value.remove"
    override var id: String = RequestUtils.generateId(method)
    var params: Params
    init {
        // A null userCodeId is sent as an empty key rather than failing.
        params = Params(itemId, pinCode.userCodeId?:"")
    }
    data class Params(var _id: String, var key: String):Serializable

}
