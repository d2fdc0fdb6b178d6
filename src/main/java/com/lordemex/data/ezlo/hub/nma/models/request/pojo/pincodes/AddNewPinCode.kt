/*
 * Builds the request that adds a PIN code to an item's dictionary. It sets a fixed method name and
 * an id generated from it, then nests the item id, an element type taken from ItemsNames and the
 * code and name value inside params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo.pincodes

import com.lordemex.data.ezlo.hub.nma.models.pojo.device.utils.ItemsNames
import com.lordemex.data.ezlo.hub.nma.models.request.pojo.IRequestBody
import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.models.devices.pincodes.PinCode
import java.io.Serializable

class AddNewPinCode(pinCode: PinCode, itemId: String) : IRequestBody {

    override var method: String = "hub.item.dictionary.value.add"
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    init {
        params = Params(
            itemId, Element(
                ItemsNames.ADD_PIN_CODE.itemName,
                Value(pinCode.pinCode ?: "", pinCode.name ?: "")
            )
        )
    }

    data class Params(var _id: String,
                      var element : Element) : Serializable
    data class Element(var type: String, var value: Value, ) : Serializable
    data class Value(var code: String, var name: String) : Serializable
}
