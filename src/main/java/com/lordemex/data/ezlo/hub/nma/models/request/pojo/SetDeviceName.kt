/*
 * Renames one device, sending its id and new name in params.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class SetDeviceName(deviceId: String, name: String) : IRequestBody {
    override var method = "hub.device.name.set"
    /**
     * Set once from method, which must stay declared above so it is not read before assignment.
     */
    override var id = RequestUtils.generateId(method)
    var params: Params = Params(deviceId, name)

    data class Params(val _id: String, val name: String) : Serializable
}
