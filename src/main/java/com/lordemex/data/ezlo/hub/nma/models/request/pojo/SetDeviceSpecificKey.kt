/*
 * Builds a request asking the hub to run a fixed Z-Wave plugin script, with the given integer
 * nested as params.scriptParams.key.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils

import java.io.Serializable

class SetDeviceSpecificKey(deviceKey: Int) : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)

    var params: Params = Params("HUB:zwave/scripts/set_device_specific_key", deviceKey)

    class Params(script: String, deviceKey: Int) : Serializable {
        var script: String = script
        // Only deviceKey varies between requests, because the script path is fixed.
        val scriptParams: ScriptParams = ScriptParams(deviceKey)
    }

    class ScriptParams(val key: Int) : Serializable
}
