/*
 * Builds a blocking request body that changes a modem PIN code on a network interface, sending
 * both the old and the new PIN.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SetPinCode(interfaceId: String, oldPin: String, newPin: String): IBlockingRequestBody {
    override var method: String
    override var id: String
    var params: Params

    init {
        method =  "hub.network.modem.pin_code.set"
        id = RequestUtils.generateId(method)
        // Params stores the PIN arguments under the names pinCodeOld and pinCodeNew.
        params = Params(interfaceId, oldPin, newPin)
    }

    class Params(
        var interfaceId: String,
        var pinCodeOld: String,
        var pinCodeNew: String
    ) : Serializable
}
