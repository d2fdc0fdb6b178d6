/*
 * Request body that starts an include script through hub.extensions.plugin.run. The script path is
 * chosen once in init from the DeviceProtocol passed to the constructor.
 */
package com.lordemex.data.ezlo.hub.nma.models.request.pojo

import com.lordemex.data.ezlo.hub.nma.utils.RequestUtils
import com.lordemex.data.models.devices.DeviceProtocol
import java.io.Serializable

class StartInclude(protocol: DeviceProtocol) : IRequestBody {
    override var method: String = "hub.extensions.plugin.run"
    override var id: String = RequestUtils.generateId(method)
    var params: Params

    init {
        // Only ZigBee selects HUB:zigbee/scripts/start_include. Every other DeviceProtocol value,
        // for example a Z-Wave one, falls into else and gets the zwave .lua path.
        val scriptName = when (protocol) {
            DeviceProtocol.ZigBee -> "HUB:zigbee/scripts/start_include"
            else -> "zwave/scripts/start_include.lua"
        }
        // params has no initializer, so this assignment in init is what gives it a value before
        // the object is used.
        params = Params(script = scriptName)
    }

    /*
     *******************************************************************
     * Pojo classes
     *******************************************************************
     */

    class Params(var script: String) : Serializable
}
