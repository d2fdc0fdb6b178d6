/*
 * Builds a register request, typed as IBlockingRequestBody, whose params carry only a serial
 * string.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class RegisterRelay(serial: String) : IBlockingRequestBody {
    override var method: String = "register"
    override var id: String = RequestUtils.generateId(method)
    var params = Params(serial)

    class Params(var serial: String) : Serializable
}
