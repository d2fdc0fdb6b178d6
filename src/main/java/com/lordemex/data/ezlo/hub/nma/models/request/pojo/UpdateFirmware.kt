/*
 * Builds a request for the firmware update method, sending Params built with no arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class UpdateFirmware : IRequestBody {
    override var method = "hub.firmwware.update"
    override var id = RequestUtils.generateId(method)
    var params = Params()
}
