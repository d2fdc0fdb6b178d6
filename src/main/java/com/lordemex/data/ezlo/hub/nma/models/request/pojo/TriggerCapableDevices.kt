/*
 * Builds a request that lists the devices able to trigger scenes, sending Params built with no
 * arguments.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

class TriggerCapableDevices : IRequestBody {
    override var method: String = "hub.scenes.trigger.devices.list"
    override var id = RequestUtils.generateId(method)
    var params = Params()
}
