/*
 * Builds the hub request that forcibly removes a device, sending the caller's device ID in the
 * params field _id.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import java.io.Serializable

class DeleteDevice (
    deviceId: String
) : IRequestBody {
    override var method: String = "hub.device.force_remove"

    override var id: String = RequestUtils.generateId(method)
    data class Params
    (
        val _id: String
    ) : Serializable

    var params: Params = Params(
        deviceId
    )
}
