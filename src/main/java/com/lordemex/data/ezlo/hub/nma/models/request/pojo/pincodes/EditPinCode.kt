/*
 * Builds a "hub.item.dictionary.value.set" request body that writes a PIN code's value and name,
 * reusing AddNewPinCode's Element and Value types so the body has the same shape as an add
 * request.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.models.devices.pincodes.PinCode

import java.io.Serializable

class EditPinCode (pinCode : PinCode)  : IRequestBody {
    override var method: String = "hub.item.dictionary.value.set"
    override var id: String = RequestUtils.generateId(method)
    var params : Params
    init {
        // Each null field becomes an empty string, and a missing valueType falls back to the
        // TYPE_DICTIONARY item name.
        params = Params(pinCode.userCodeId?:"",pinCode.userCodeId?:"", AddNewPinCode.Element(pinCode.valueType?:ItemsNames.TYPE_DICTIONARY.itemName,AddNewPinCode.Value(pinCode.pinCode?:"",pinCode.name?:"")))
    }
    data class Params(var _id: String,var key: String,var element: AddNewPinCode.Element):Serializable

}
